/*
 * Wraps one Kanban stack's content so that drag code can hit-test it. On every layout or move in
 * the window, the box reports a fresh StackLayoutState to the locator, holding the stack's
 * grouping value, items, window bounds and lazy list state. Leaving composition clears the old
 * entry from the old locator, and so does a change of locator or grouping value.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import com.telsavik.airtable.interfaces.layout.elements.kanban.GroupingValue
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanItemState

/**
 * One stack as a drop target: its window bounds, items and list state are handed to [locator] on
 * every layout, so a drag can find the stack and the row under the pointer; leaving composition
 * removes the stack from the locator.
 */
@Composable
internal fun KanbanDragAndDropTarget(
    stackGroupingValue: GroupingValue,
    list: List<KanbanItemState>,
    locator: KanbanViewLocator,
    modifier: Modifier = Modifier,
    content: @Composable (items: List<KanbanItemState>, listState: LazyListState) -> Unit,
) {
    // The same list state goes to the locator and to content, so the locator reads the scroll
    // position the stack is actually drawn with.
    val listState = rememberLazyListState()
    DisposableEffect(locator, stackGroupingValue) {
        onDispose { locator.clearContainerState(stackGroupingValue) }
    }
    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            locator.setContainerState(
                StackLayoutState(
                    stackGroupingValue = stackGroupingValue,
                    itemStates = list,
                    boundsInWindow = coordinates.boundsInWindow(),
                    lazyListState = listState,
                ),
            )
        },
    ) {
        content(list, listState)
    }
}
