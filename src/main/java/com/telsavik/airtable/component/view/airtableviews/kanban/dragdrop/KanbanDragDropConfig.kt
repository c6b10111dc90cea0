/*
 * Holds the two permission flags that decide which moves a Kanban card drag may make.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

internal data class KanbanDragDropConfig(
    val canReorderInStack: Boolean,
    val canChangeStacks: Boolean
)
