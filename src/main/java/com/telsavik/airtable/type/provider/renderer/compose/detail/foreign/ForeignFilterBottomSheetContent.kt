/*
 * Renders a bottom sheet where the user filters by checking rows of a foreign table, with a search
 * bar above the list. The main composable builds request metadata from the column ids and the
 * first-seen spec, passes it to the scoped view model, and collects the view model's ui state to
 * choose between a loading box, an empty box and the row list. Selection is not held here: each
 * click derives a new id list from the caller's selectedRowIds and hands it to
 * callbacks.onFilterApplied. A checkbox therefore only changes once the caller recomposes with the
 * new list. Each row also reports its index to the view model when it first enters composition.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetSearchbar
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiQueryFiltersSpec

@Composable
fun ForeignFilterBottomSheetContent(
    foreignTableId: TableId,
    selectedRowIds: List<RowId>,
    callbacks: BottomSheetFilterViewCallbacks,
    columnId: ColumnId,
    foreignColumnId: ColumnId,
    spec: ApiQueryFiltersSpec?,
    modifier: Modifier = Modifier,
    viewModel: ForeignKeyPresetFilterBottomSheetViewModel = scopedViewModel(),
) {
    // Only the spec from the first composition is used
    val initialSpec = remember { spec }
    // Rebuilt on every recomposition, but because it keys the LaunchedEffect below, setMetaData
    // runs again only when this value stops being equal to the previous one.
    val metadata = buildMetaData(
        columnId = columnId,
        foreignColumnId = foreignColumnId,
        foreignTableId = foreignTableId,
        spec = initialSpec
    )

    // Toggles one id against the current selection and sends a fresh list, leaving selectedRowIds
    // untouched. For example, with [a, b] selected, clicking b sends [a] and clicking c sends [a,
    // b, c].
    val onRecordClicked: (RowId) -> Unit  = { rowId ->
        val rowIds = if (rowId in selectedRowIds) {
            // Uncheck the selected rowId, remove it from list of rowIds
            selectedRowIds.toMutableList().apply {
                // remove drops only the first occurrence, so an id listed twice stays selected
                // once.
                remove(rowId)
            }
        } else {
            // Check the unselected rowId, add it to list of rowIds
            selectedRowIds.toMutableList().apply {
                add(rowId)
            }
        }

        callbacks.onFilterApplied(rowIds)
    }

    // Pushes metadata to the view model after composition rather than during it, and relaunches
    // only for a new metadata value.
    LaunchedEffect(metadata) {
        viewModel.setMetaData(metadata)
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The null initial value stands for "nothing emitted yet" and is rendered below as the
        // loading state.
        val state = viewModel.uiState.collectAsStateWithLifecycle(initialValue = null)
        DetailBottomSheetSearchbar(
            modifier = Modifier.fillMaxWidth(),
            searchText = state.value?.searchText ?: "",
            onValueChange = viewModel::setSearchText
        )

        // while loading, show loading spinner; when there are no rows, show an empty box;
        // otherwise, list of foreign rows
        AnimatedContent(
            targetState = state.value,
            modifier = Modifier.weight(1f),
            label = "ForeignRowsFilterBottomSheetAnimatedContent",
            contentKey = {
                when {
                    // Maps each state to a category: 0 is loading, 1 is empty and 2 is populated.
                    // AnimatedContent then animates only when the category changes. A new list of
                    // items that is still non-empty swaps in without a transition.
                    state.value == null -> 0
                    state.value?.items?.isEmpty() == true -> 1
                    else -> 2
                }
            })
        { uiState ->
            if (uiState?.items == null) {
                // Rows are still loading
                ForeignRowsLoadingBox()
            } else if (uiState.items.isEmpty()) {
                // Foreign rows have fully loaded but there's no data
                NoForeignRowResultsBox()
            } else {
                // The selection is turned into a set once here, so each row's checked lookup does
                // not scan the list.
                ForeignColumnRow(
                    onRecordClicked = onRecordClicked,
                    onIndexShown = viewModel::onIndexShown,
                    items = uiState.items,
                    selectedRecords = selectedRowIds.toSet(),
                )
            }
        }
    }
}

/**
 * Application, page and page bundle ids come from InterfacePageContext at call time, and the pages
 * context is always sent in VIEW mode.
 */
@Composable
private fun buildMetaData(
    columnId: ColumnId,
    foreignColumnId: ColumnId,
    foreignTableId: TableId,
    spec: ApiQueryFiltersSpec?
): RequestMetadata = RequestMetadata.ForeignFilterBottomSheetPage(
    applicationId = InterfacePageContext.applicationId,
    foreignTableId = foreignTableId,
    columnId = columnId,
    queryContainerSources = spec,
    foreignColumnId = foreignColumnId,
    pagesContext = ApiPagesContext(
        pageId = InterfacePageContext.pageId,
        pageBundleId = InterfacePageContext.pageBundleId,
        pageNavigationMode = ApiPagesContextReadMode.VIEW
    )
)


@Composable
private fun ForeignColumnRow(
    onRecordClicked: (RowId) -> Unit,
    onIndexShown: (Int) -> Unit,
    items: List<ForeignKeyPresetFilterBottomSheetViewModel.ForeignKeyRowUiState>,
    selectedRecords: Set<RowId>,
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.padding(top = Spacing.normal),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        // Keying by rowId keeps each row's effect and scope attached to its row when the list
        // shifts. Compose's LazyColumn rejects duplicate keys, so rowIds must be unique within
        // items.
        itemsIndexed(
            items = items,
            key = { _, rowUiState -> rowUiState.rowId }
        ) { index, rowUiState ->
            LaunchedEffect(Unit) {
                // Runs once each time the item enters composition. The index it reports is the one
                // from that moment, and it is not sent again if the row later moves while still
                // composed.
                onIndexShown(index)
            }

            val isChecked = rowUiState.rowId in selectedRecords
            KeyedViewModelStoreScope(rowUiState.rowId.stringValue) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onRecordClicked(rowUiState.rowId) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox and the whole row call the same toggle, so tapping either flips
                    // the selection once.
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = { _ ->
                            onRecordClicked(rowUiState.rowId)
                        }
                    )
                    // Titles are cut to one line with an ellipsis so every row keeps the same
                    // height.
                    Text(
                        text = rowUiState.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // Keeps the last rows scrollable above the keyboard when the search bar has focus.
        item {
            // Trailing space at the bottom of the list, as tall as the software keyboard
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }

    }
}
