package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the scroll status of a lazy column that has anchor tabs that can be used to move to a particular anchor on trigger.
 *
 * When triggered, the scroll status is updated to [AnchorTriggeredScrollStatus.Triggered].
 *
 * On completion of the scroll, the scroll status is updated to [AnchorTriggeredScrollStatus.Finished].
 */
class AnchorTabsScrollStatusState(
    private val lazyListState: LazyListState,
) {
    var status: AnchorTriggeredScrollStatus by mutableStateOf(AnchorTriggeredScrollStatus.NotTriggered)

    var selectedTabIndex by mutableIntStateOf(0)
        internal set

    suspend fun animateAnchorScrollToItem(tabIndex: Int, anchorIndex: Int, anchorScrollOffset: Int) {
        // Updated before the scroll so the chosen tab shows as selected immediately.
        selectedTabIndex = tabIndex
        // Set before scrolling so observers can ignore scroll-driven tab updates while this
        // animation moves the list.
        status = AnchorTriggeredScrollStatus.Triggered
        try {
            lazyListState.animateScrollToItem(anchorIndex, anchorScrollOffset)
        } finally {
            // Reached when the animation completes or the coroutine is cancelled, e.g. by a newer
            // scroll or user drag.
            status = AnchorTriggeredScrollStatus.Finished
        }
    }

    suspend fun animateScrollToTop() {
        status = AnchorTriggeredScrollStatus.Triggered
        // Leaves selectedTabIndex unchanged.
        try {
            lazyListState.animateScrollToItem(index = 0)
        } finally {
            status = AnchorTriggeredScrollStatus.Finished
        }
    }
}
