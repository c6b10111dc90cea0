/*
 * Keeps the window bounds, lazy list state and item states of each kanban stack, keyed by grouping
 * value, and turns window coordinates into either a drop position or the item under the pointer.
 * Stacks register and unregister their layout via setContainerState and clearContainerState. Both
 * lookups pick the first registered stack whose bounds contain the offset and then inspect only
 * that list's visible items.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.geometry.Offset
import com.telsavik.airtable.interfaces.layout.elements.kanban.GroupingValue
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanItemState

/**
 * Locates the drop target, novel to the kanban layout (ie vertical swimlanes)
 */
class KanbanViewLocator {
    // Necessary bookkeeping
    private val stackLayouts: MutableMap<GroupingValue?, StackLayoutState> = mutableMapOf()

    internal fun setContainerState(
        stackLayoutState: StackLayoutState
    ) {
        // A later call for the same grouping value replaces the earlier layout.
        stackLayouts[stackLayoutState.stackGroupingValue] = stackLayoutState
    }

    internal fun clearContainerState(
        stackGroupingValue: GroupingValue
    ) {
        stackLayouts.remove(stackGroupingValue)
    }

    internal fun getDropTargetAtWindowOffset(
        windowOffset: Offset
    ): KanbanDropTarget? {
        // If stack bounds overlap, the first matching map entry wins.
        val (_, stackLayoutState) = stackLayouts.entries.firstOrNull { (_, laneLayoutState) ->
            laneLayoutState.boundsInWindow.contains(windowOffset)
        } ?: return null

        val viewportSpaceOffset = windowOffset - stackLayoutState.boundsInWindow.topLeft
        // The previous row is the last visible non-placeholder item whose midpoint is at or above
        // the pointer. For example, with items at offsets 0 and 100, each 100 tall, a pointer at
        // y=130 picks item 0, whose midpoint is 50.
        val prevRowIndex = stackLayoutState
            .lazyListState
            .layoutInfo
            .visibleItemsInfo
            .lastOrNull {
                // Placeholders are skipped, and indexes with no item state count as no match.
                stackLayoutState.itemStates.getOrNull(it.index)?.isDragPlaceholder == false &&
                        viewportSpaceOffset.y >= it.offset + (it.size / 2)
            }
            ?.index
            ?: -1

        // In the same example, item 1, whose midpoint is 150, is the first one below the pointer
        // and becomes the next row.
        val nextRowIndex = stackLayoutState
            .lazyListState
            .layoutInfo
            .visibleItemsInfo
            .firstOrNull {
                stackLayoutState.itemStates.getOrNull(it.index)?.isDragPlaceholder == false &&
                        viewportSpaceOffset.y < it.offset + (it.size / 2)
            }
            ?.index
            ?: -1

        // An index of -1 gives a null row id, so an empty or placeholder-only stack yields both
        // ids null.
        return KanbanDropTarget(
            relativePosition = RelativeRowPosition(
                previousRowId = stackLayoutState.itemStates.getOrNull(prevRowIndex)?.rowId,
                nextRowId = stackLayoutState.itemStates.getOrNull(nextRowIndex)?.rowId,
            ),
            stackGroupingValue = stackLayoutState.stackGroupingValue,
            boundsInWindow = stackLayoutState.boundsInWindow,
            lazyListState = stackLayoutState.lazyListState,
        )
    }

    internal fun getItemAtWindowOffset(
        windowOffset: Offset
    ): KanbanItemState? {
        val (_, stackLayoutState) = stackLayouts.entries.firstOrNull { (_, laneLayoutState) ->
            laneLayoutState.boundsInWindow.contains(windowOffset)
        } ?: return null

        // Unlike the drop-target lookup, this lookup compares item bounds that are shifted by the
        // list's leading content padding.
        val viewportSpaceOffset = windowOffset.y - stackLayoutState.boundsInWindow.top
        val itemViewportOffset = stackLayoutState
            .lazyListState
            .layoutInfo
            .visibleItemsInfo
            .firstOrNull {
                // Both ends are inclusive, so an offset exactly on the border between two items
                // matches the earlier one.
                it.isInRange(
                    viewportSpaceOffset.toInt(),
                    stackLayoutState.lazyListState.layoutInfo.beforeContentPadding
                )
            }
            ?: return null

        // Relies on itemStates being indexed the same way as the lazy list's items.
        return stackLayoutState.itemStates[itemViewportOffset.index]
    }

    private fun LazyListItemInfo.isInRange(offset: Int, beforeContentPadding: Int): Boolean {
        val (start, end) = bounds(beforeContentPadding)
        return start <= offset && offset <= end
    }

    // Start and end of the item in the viewport, shifted by the content padding
    private fun LazyListItemInfo.bounds(padding: Int): Pair<Int, Int> {
        // For example, an item at offset 0, 100 tall, with padding 16 spans 16 to 116.
        return (this.offset + padding) to (this.offset + this.size + padding)
    }
}
