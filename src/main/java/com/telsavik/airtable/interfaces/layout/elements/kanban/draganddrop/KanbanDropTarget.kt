package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Rect
import com.telsavik.airtable.interfaces.layout.elements.kanban.GroupingValue

/**
 * The drop target for the dragged kanban item. The [relativePosition] is within the stack of kanban cards,
 * defined by a [stackGroupingValue].
 */
internal data class KanbanDropTarget(
    val relativePosition: RelativeRowPosition,
    val stackGroupingValue: GroupingValue?,
    val boundsInWindow: Rect,
    val lazyListState: LazyListState
)
