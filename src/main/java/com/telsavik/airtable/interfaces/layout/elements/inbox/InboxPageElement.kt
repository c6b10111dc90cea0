/*
 * Shows an inbox page element as a lazy list of grouped, collapsible records, with a loading
 * screen, an error text or an empty message instead when there are no rows. InboxPageElement
 * collects state, collapsed group keys, scroll position and a scroll-reset flag from its view
 * model and passes the page's ambient query context back to it through Subscribe. LoadedContent
 * first runs the scroll-reset effect and then flattens the row tree into one LazyColumn through
 * the recursive renderInboxRows. Groups and their visible descendants become sibling list items,
 * indented by depth, so collapse state decides which subtrees are emitted at all.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.utils.toggle
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.borderBottom
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.inbox.InboxPageElementState.Loaded.InboxPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

/**
 * Wrapper Composable for [InboxPageElement] Composables.
 */
@Composable
fun InboxPageElement(
    element: PageElement.Inbox,
    modifier: Modifier = Modifier,
    model: InboxPageElementViewModel = scopedViewModel()
) {
    // Collection is lifecycle-aware, so updates pause while the lifecycle is below started.
    val state by model.state.collectAsStateWithLifecycle()
    // A mutable holder: writing a new set to value is how collapse toggles reach the list on the
    // next recomposition.
    val collapsedRowIdentifiers = model.collapsedRowIdentifiers()
    val lazyListState = model.createLazyListState()
    val resetScroll by model.resetScrollState.collectAsStateWithLifecycle()

    val basicPageConfig = InterfacePageContext.basicPageConfig
    val queryContainerSources = LocalQueryContainerSources.current
    val queryContainerByLevel = LocalQueryContainerByLevel.current
    // Reads the ambient page config and query containers here so the view model receives the
    // values of the current composition position.
    model.Subscribe(
        basicPageConfig,
        queryContainerSources,
        queryContainerByLevel,
        element,
    )

    // Copying the delegated state into a local val lets the when branches smart-cast it to Loaded
    // or Error.
    when (val safeState = state) {
        is InboxPageElementState.Loaded -> LoadedContent(
            loaded = safeState,
            collapsedRowIdentifiers = collapsedRowIdentifiers.value,
            toggleRowCollapsed = { collapsedRowIdentifiers.value = collapsedRowIdentifiers.value.toggle(it) },
            modifier = modifier,
            state = lazyListState,
            resetScroll = resetScroll,
            onScrollReset = model::onScrollReset
        )

        is InboxPageElementState.Error -> ErrorContent(
            e = safeState,
            modifier = modifier
        )

        InboxPageElementState.Loading -> DefaultLoadingScreen(
            modifier = modifier
        )
    }
}

@Composable
private fun ErrorContent(e: InboxPageElementState.Error, modifier: Modifier = Modifier) {
    Text(
        text = e.errorMessage.toStringValue(),
        textAlign = TextAlign.Center,
        style = AirtableTheme.typography.text.defaultNormal,
        modifier = modifier
    )
}

@Composable
private fun LoadedContent(
    loaded: InboxPageElementState.Loaded,
    collapsedRowIdentifiers: Set<String>,
    toggleRowCollapsed: (String) -> Unit,
    modifier: Modifier,
    state: LazyListState,
    resetScroll: Boolean,
    onScrollReset: () -> Unit
) {
    // One owner per LoadedContent, shared by all rows, so each row can get its own view model
    // scope keyed by row key.
    val owner = rememberViewModelScopeOwner()
    // Runs whether or not rows exist, so a pending reset is still cleared when the result is
    // empty.
    ResetScrollOnSearchChangedEffect(
        resetScroll = resetScroll,
        lazyColumnState = state,
        clearResetScroll = onScrollReset
    )
    // An empty row list shows the row-unit message instead of an empty list.
    if (loaded.rowStates.isNotEmpty()) {
        LazyColumn(
            state = state,
            contentPadding = PaddingValues(top = Spacing.medium),
            modifier = modifier
        ) {
            renderInboxRows(
                viewModelScopeOwner = owner,
                rows = loaded.rowStates,
                collapsedRowIdentifiers = collapsedRowIdentifiers,
                toggleRowCollapsed = toggleRowCollapsed
            )
        }
    } else {
        EmptyState(
            loaded.rowUnit,
        )
    }
}

@Composable
private fun EmptyState(unit: RowUnit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = getRowUnitString(RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED, unit),
            style = AirtableTheme.typography.text.defaultNormal
        )
    }
}

@Composable
private fun ResetScrollOnSearchChangedEffect(resetScroll: Boolean, lazyColumnState: LazyListState, clearResetScroll: () -> Unit) {
    // Lets the effect, which restarts only when resetScroll changes, always call the latest
    // callback.
    val currentClearResetScroll by rememberUpdatedState(clearResetScroll)

    // When resetScroll turns true, the list animates to item 0 and then clears the flag. Clearing
    // sets it to false, which restarts the effect with nothing to do. If the flag changes
    // mid-animation, the coroutine is cancelled and the clear call is skipped.
    LaunchedEffect(resetScroll) {
        if (resetScroll) {
            lazyColumnState.animateScrollToItem(index = 0)
            currentClearResetScroll()
        }
    }
}

/**
 * Emits every row as a top-level item and recurses into group children right after their group, so
 * nesting shows only as start padding of Spacing.normal times depth. For example, an expanded
 * group G at level 0 holding leaves L1 and L2 yields items G, L1, L2, with the leaves indented one
 * step. If G's key is in the collapsed set, only G is emitted. Keys must be unique across the
 * whole tree, because all rows share one LazyColumn.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.renderInboxRows(
    viewModelScopeOwner: ViewModelScopeOwner,
    rows: List<InboxPageElementRowState>,
    collapsedRowIdentifiers: Set<String>,
    toggleRowCollapsed: (String) -> Unit,
    collapse: Boolean = false,
    nestingLevel: Int = 0
) {
    // A collapsed parent skips its whole subtree, including deeper groups, whatever their own
    // collapse state.
    if (collapse) return
    rows.forEach { row ->
        item(key = row.key, contentType = { null }) {
            // Scopes any view models created inside this row to its key, so they follow the row
            // rather than its position.
            viewModelScopeOwner.KeyedViewModelScope(row.key) {
                val callbacks = LocalInterfaceNavigationCallbacks.current
                val applicationId = InterfacePageContext.applicationId
                val pageId = InterfacePageContext.pageId
                val pageBundleId = InterfacePageContext.pageBundleId
                // Animates position changes, such as rows shifting when a group above is collapsed
                // or expanded.
                val rowModifier = Modifier.animateItemPlacement()
                when (row) {
                    is InboxPageElementRowState.Group ->
                        InboxPageElementGroupRow(
                            rowModifier
                                .padding(horizontal = Spacing.normal, vertical = Spacing.xsmall)
                                .padding(start = Spacing.normal * nestingLevel),
                            row,
                            row.key in collapsedRowIdentifiers,
                            { toggleRowCollapsed(row.key) }
                        )
                    is InboxPageElementRowState.Leaf ->
                        InboxPageElementLeafRow(
                            rowModifier
                                .clickable {
                                    // Clickable comes before the padding, so the whole padded row
                                    // area is the tap target. The border sits inside the
                                    // horizontal padding, with the vertical padding inside the
                                    // border.
                                    callbacks.navigateToRecordDetail(
                                        applicationId.stringValue,
                                        pageId.stringValue,
                                        row.element.rowPageId.stringValue,
                                        pageBundleId.stringValue,
                                        row.rowData.rowId.stringValue,
                                        row.rowSequenceKey
                                    )
                                }
                                .padding(horizontal = Spacing.xlarge)
                                .padding(start = Spacing.normal * nestingLevel)
                                .borderBottom(1.dp, AirtableTheme.colors.border.default)
                                .padding(vertical = Spacing.medium)
                                .fillMaxWidth(),
                            row
                        )
                }
            }
        }
        // Children are emitted after the group's own item so they appear directly beneath it. The
        // collapse flag is computed from the parent group's key.
        if (row is InboxPageElementRowState.Group) renderInboxRows(
            viewModelScopeOwner = viewModelScopeOwner,
            rows = row.children,
            collapsedRowIdentifiers = collapsedRowIdentifiers,
            toggleRowCollapsed = toggleRowCollapsed,
            collapse = row.key in collapsedRowIdentifiers,
            nestingLevel = nestingLevel + 1
        )
    }
}
