/*
 * Holds one kanban stack: its column, group key and row ids.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.stack

data class KanbanStackViewModel(val columnId: String, val groupKey: String, val rowIds: List<String>)
