/*
 * Holds one kanban column's state: its header value, row unit, cards and add-row button
 * visibility.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.rowunits.RowUnit

internal data class KanbanStackState(
    val groupingValue: GroupingValue,
    val rowUnit: RowUnit,
    val items: List<KanbanItemState>,
    val showAddRowButton: Boolean,
)
