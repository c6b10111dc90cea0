package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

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
