package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.RelativeRowPosition

/**
 * A dropped item together with the stack it was dropped into and its position there.
 */
internal data class DroppedItemGhost(
    val item: KanbanItemState,
    val stackGroupingValue: GroupingValue?,
    val relativePosition: RelativeRowPosition
)
