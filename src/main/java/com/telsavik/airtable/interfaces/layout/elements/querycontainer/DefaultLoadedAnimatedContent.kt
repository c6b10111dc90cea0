/*
 * Draws the bottom bar of a loaded query container. A search click toggles whether search is open,
 * and an add-record click opens a record-creation page. Both handlers are remembered lambdas that
 * call the updates delegate or the navigation callbacks.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import io.sentry.compose.SentryModifier.sentryTag

internal class DefaultLoadedAnimatedContent(
    private val state: QueryContainerState,
    private val updates: QueryContainerUpdatesDelegate,
    private val navigationCallbacks: InterfaceNavigationCallbacks,
) {

    @Composable
    context(animatedVisibilityScope: AnimatedVisibilityScope)
    /**
     * Callable only where an AnimatedVisibilityScope is in context, and the call to
     * QueryContainerBottomBar runs in that scope.
     */
    fun Content() {
        // The page context ids are read during composition and used as remember keys, so the
        // add-record lambda is rebuilt when the page changes.
        val applicationId = InterfacePageContext.applicationId
        val currentPageId = InterfacePageContext.pageId
        val currentPageBundleId = InterfacePageContext.pageBundleId
        val addRecordButtonAction = state.addRecordButtonAction
        val rowUnit = state.rowUnit

        QueryContainerBottomBar(
            onSearchClicked = remember(
                updates,
                state
            ) {
                {
                    // The lambda reads state.searchOpened at click time, so each click flips the
                    // current value: false sends true and true sends false.
                    updates.onSearchOpenedChange(
                        state.keys,
                        !state.searchOpened
                    )
                }
            },
            addRecordEnabled = addRecordButtonAction != null,
            onAddRecordClicked = remember(
                addRecordButtonAction,
                navigationCallbacks,
                applicationId,
                currentPageId,
                currentPageBundleId,
            ) {
                {
                    // The bar counts as enabled whenever an action exists, so a click does nothing
                    // if the action's isEnabled is false.
                    if (addRecordButtonAction != null && addRecordButtonAction.isEnabled) {
                        navigationCallbacks.navigateToRecordCreationPage(
                            applicationId = applicationId.stringValue,
                            pageId = addRecordButtonAction.pageId.stringValue,
                            homePageId = currentPageId.stringValue,
                            entryPageBundleId = currentPageBundleId.stringValue,
                        )
                    }
                }
            },
            addRecordRowUnit = rowUnit,
            modifier = Modifier
                .sentryTag("DefaultLoadedContent"),
        )
    }
}
