package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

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

@Composable
internal fun rememberAnchorTabsScrollStatusState(
    lazyListState: LazyListState,
    sectionAnchors: List<SectionAnchorTab>,
): AnchorTabsScrollStatusState {
    // Created once per composition, so the state keeps the first lazyListState even if a different
    // one is passed later.
    val scrollStatus = remember {
        AnchorTabsScrollStatusState(lazyListState = lazyListState)
    }
    // Restarts when sectionAnchors changes, so tab indices are recomputed against the new anchor
    // list.
    LaunchedEffect(lazyListState, sectionAnchors, scrollStatus) {
        val scrollPositionFlow = snapshotFlow { lazyListState.firstVisibleItemIndex }
        // Only a new user scroll resets Finished to NotTriggered, so tab-driven scroll position
        // changes never overwrite the tab the user picked.
        snapshotFlow { lazyListState.isScrollInProgress }
            .onEach { isScrolling ->
                if (isScrolling && scrollStatus.status == AnchorTriggeredScrollStatus.Finished) {
                    scrollStatus.status = AnchorTriggeredScrollStatus.NotTriggered
                }
            }
            .flatMapLatest { scrollPositionFlow }
            .filter { scrollStatus.status == AnchorTriggeredScrollStatus.NotTriggered }
            .collectLatest {
                //the scroll position is offset by two because of the anchor tabs header, so select
                //the last anchor at or before the scroll position + 2
                val firstVisibleAnchorTabIndex = sectionAnchors.indexOfLast { anchor -> anchor.index <= it + 2 }
                //no anchor at or before the scroll position: fall back to the first tab
                scrollStatus.selectedTabIndex = firstVisibleAnchorTabIndex.coerceAtLeast(0)
            }
    }
    return scrollStatus
}
