/*
 * Immutable drag payload identifying the dragged row, its group and its position.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

data class KanbanDragEventState(
    val rowId: String,
    val groupKey: String,
    val position: Int,
    val overMaxHeight: Boolean,
)
