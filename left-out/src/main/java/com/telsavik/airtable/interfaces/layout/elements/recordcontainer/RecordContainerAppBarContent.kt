/*
 * Renders the record container's top app bar for a loaded page state when an instance is invoked
 * as a composable. Back and feed clicks go through navigation callbacks read from the composition,
 * and the up click scrolls the anchor tabs to the top. Each callback is remembered and keyed on
 * what it captures, so it keeps the same identity across recompositions until one of those inputs
 * changes.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RecordContainerAppBarContent(
    private val state: RecordContainerPageElementUiState.Loaded,
    private val coroutineScope: CoroutineScope,
    private val anchorTabsScrollStatusState: AnchorTabsScrollStatusState,
    private val firstItemOffsetPercentage: State<Float>,
    private val showElevation: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // This is read at composition time, so the callbacks act on the nearest provided
        // navigation. It is also a remember key, so the lambdas are rebuilt if the provider
        // changes.
        val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
        InterfaceCellEditorAppBar(
            titleCellEditorElement = state.title,
            hasRowActivityFeed = state.rowCommentFeedScreenNavArgs != null,
            hideFeedButton = false,
            onNavigateBack = remember(navigationCallbacks) { navigationCallbacks::navigateBack },
            onUpClick = remember(coroutineScope, anchorTabsScrollStatusState) { {
                // The scroll runs in its own coroutine in coroutineScope, so the click handler
                // returns at once while the scroll animates.
                coroutineScope.launch { anchorTabsScrollStatusState.animateScrollToTop() }
            } },
            onFeedButtonClick = remember(state, navigationCallbacks) { {
                // With no nav args the click does nothing, which matches hasRowActivityFeed being
                // false. Otherwise each arg is passed through, and rowIdOutputs is unwrapped from
                // its wrapper.
                state.rowCommentFeedScreenNavArgs?.let { navArgs ->
                    navigationCallbacks.navigateToRowActivityFeed(
                        applicationId = navArgs.applicationId,
                        pageBundleId = navArgs.pageBundleId,
                        pageId = navArgs.pageId,
                        rowActivityFeedElementId = navArgs.rowActivityFeedElementId,
                        forPageWithNavEntryIdentifier = navArgs.forPageWithNavEntryIdentifier,
                        rowIdOutputs = navArgs.rowIdOutputsWrapper.rowIdOutputs,
                    )
                }
            } },
            onClickRowExpand = remember { {} },
            feedButtonText = state.rowCommentCount?.toStringValue(),
            firstItemOffsetPercentage = firstItemOffsetPercentage.value,
            showElevation = showElevation.value,
        )
    }
}
