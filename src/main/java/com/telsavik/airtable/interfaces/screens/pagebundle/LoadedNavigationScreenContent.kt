/*
 * Draws the loaded navigation screen as one scrolling list, with each page bundle row followed by
 * its pages, plus the desktop upsell dialog. The caller owns the list state and every callback.
 * Rows send toggles and page opens back through those callbacks, so expansion and dialog
 * visibility come only from the Loaded state passed in.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingDesktopUpsellDialog

/**
 * Scroll position lives in the caller's savedLazyColumnState, not in this function.
 */
@Composable
internal fun LoadedNavigationScreenContent(
    savedLazyColumnState: LazyListState,
    state: InterfaceNavigationScreenState.Loaded,
    togglePageBundle: (PageBundleId) -> Unit,
    openPage: (PageBundleId, PageId) -> Unit,
    onDesktopUpsellDialogSendEmailPressed: () -> Unit,
    onDesktopUpsellDialogClosePressed: () -> Unit,
    paddingValues: PaddingValues,
) {
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .testTag("PageBundleListTag"),
        state = savedLazyColumnState,
    ) {
        // Each bundle adds one header item and then one item per page, in the order of
        // pageBundleRowStates and navigablePages. A collapsed bundle still adds its page items;
        // only their content animates out. A page missing from pageIsAvailableById is shown with
        // isVisible false.
        for (pageBundleRowState in state.pageBundleRowStates) {
            // Items are keyed by id, so a page id repeated in two bundles would give a duplicate
            // key, which LazyColumn rejects.
            item(
                key = pageBundleRowState.id,
            ) {
                PageBundleRow(
                    state = pageBundleRowState,
                    togglePageBundle = togglePageBundle,
                )
            }

            // Pages of the bundle are only shown while the bundle row is expanded.
            items(
                items = pageBundleRowState.navigablePages,
                key = { it.id },
            ) { item ->
                AnimatedVisibility(
                    visible = pageBundleRowState.expanded,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                ) {
                    // Opening goes through openPage with this bundle's id and the page id.
                    PageEntryRow(
                        isVisible = state.pageIsAvailableById[item.id] ?: false,
                        pageMetadata = item,
                        openPage = { pageId -> openPage(pageBundleRowState.id, pageId) },
                    )
                }
            }
        }
    }

    // Composed with the list on every pass; it shows only when showDesktopUpsellDialog is true.
    InterfaceTemplateOnboardingDesktopUpsellDialog(
        visible = state.showDesktopUpsellDialog,
        onEmailLinkClicked = onDesktopUpsellDialogSendEmailPressed,
        onCloseClicked = onDesktopUpsellDialogClosePressed,
    )
}
