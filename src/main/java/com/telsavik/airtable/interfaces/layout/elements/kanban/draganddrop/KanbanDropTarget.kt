package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Rect
import com.telsavik.airtable.interfaces.layout.elements.kanban.GroupingValue
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanItemState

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

/**
 * Returns index within the stack at which the row should be inserted.
 * Returns null, if the position is not within the stack.
 */
internal fun List<KanbanItemState>.getIndexOrNull(
    relativePosition: RelativeRowPosition,
): Int? {
    // The previous row takes priority, so a drop lands right after it; its index plus one is the
    // insert position.
    val previousItemIndex = relativePosition.previousRowId
        ?.let { row -> indexOfFirst { it.rowId == row } } ?: -1
    if (previousItemIndex != -1) {
        return previousItemIndex + 1
    }

    val nextItemIndex = relativePosition.nextRowId
        ?.let { row -> indexOfFirst { it.rowId == row } } ?: -1
    // Only reached when the previous row is absent or not in this list, so the drop goes just
    // before the next row.
    if (nextItemIndex != -1) {
        return nextItemIndex
    }

    if (
        relativePosition.previousRowId == null &&
        relativePosition.nextRowId == null &&
        this.isEmpty()
    ) {
        // no items in stack, but the stack is an engaged drop target,
        // let's set the item at index 0
        return 0
    }

    // Both neighbours are named but neither is in this list, for example after a refresh removed
    // them.
    return null
}
