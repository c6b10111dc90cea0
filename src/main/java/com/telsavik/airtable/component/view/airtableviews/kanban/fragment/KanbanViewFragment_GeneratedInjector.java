/*
 * Declares the single method through which a KanbanViewFragment receives its injected fields.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

public interface KanbanViewFragment_GeneratedInjector {
  void injectKanbanViewFragment(KanbanViewFragment kanbanViewFragment);
}
