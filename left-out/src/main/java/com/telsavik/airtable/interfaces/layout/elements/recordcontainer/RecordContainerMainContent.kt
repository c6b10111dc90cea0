/*
 * Renders the scrollable body of a loaded record container inside the scaffold's padding. It
 * passes the list state and the currently selected anchor tab down to
 * RecordContainerPageElementMainContent. It also supplies a scrollToIndex callback that animates
 * the anchor tabs state to a given section and item, using anchorScrollOffset.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RecordContainerMainContent(
    private val anchorTabsScrollStatusState: AnchorTabsScrollStatusState,
    private val paddingValues: PaddingValues,
    private val state: RecordContainerPageElementUiState.Loaded,
    private val mainContentLazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val anchorScrollOffset: Int,
    private val viewModelScopeOwner: ViewModelScopeOwner,
) {
    @Composable
    operator fun invoke() {
        val selectedTabIndex = anchorTabsScrollStatusState.selectedTabIndex
        // Padding comes before fillMaxSize, so the content fills the space left inside
        // paddingValues instead of spreading under the insets.
        RecordContainerPageElementMainContent(
            modifier = Modifier
                .sentryTag("RecordContainerPageElementScreen")
                .padding(paddingValues)
                .fillMaxSize(),
            state = state,
            recordContainerLazyListState = mainContentLazyListState,
            selectedTabIndex = selectedTabIndex,
            scrollToIndex = remember(
                coroutineScope,
                anchorTabsScrollStatusState,
                anchorScrollOffset
            ) {
                { section, index ->
                    coroutineScope.launch {
                        // Because anchorScrollOffset is a remember key, a changed offset produces
                        // a new lambda rather than one still holding the old value. Each call
                        // launches its own animation coroutine in coroutineScope.
                        anchorTabsScrollStatusState.animateAnchorScrollToItem(
                            section,
                            index,
                            anchorScrollOffset
                        )
                    }
                }
            },
            viewModelScopeOwner = viewModelScopeOwner
        )
    }
}
