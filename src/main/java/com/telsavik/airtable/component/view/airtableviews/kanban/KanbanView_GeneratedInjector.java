/*
 * Declares the single method through which a KanbanView receives its injected fields.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban;

public interface KanbanView_GeneratedInjector {
  void injectKanbanView(KanbanView kanbanView);
}
