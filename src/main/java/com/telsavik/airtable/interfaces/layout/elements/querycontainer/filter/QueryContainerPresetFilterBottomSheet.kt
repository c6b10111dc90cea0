/*
 * Shows a modal bottom sheet for editing one preset filter of a query container. The composable
 * first hands the page's application id, the table, the filter, the saved-state keys and the
 * update delegate to the view model's configuration listener. It then renders whatever UI state
 * the view model exposes: a loading box until content exists, then the column type's filter
 * renderer inside the shared filter sheet container. Clear, operator-change and value callbacks
 * all go back to the view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.FilterBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQueryFiltersSpec

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueryContainerPresetFilterBottomSheet(
    filter: PageElement.QueryContainer.QueryContainerPresetFilters,
    keys: QueryContainerSavedStateKeys,
    tableId: TableId,
    viewModel: QueryContainerPresetFilterViewModel = scopedViewModel(),
    presetFilterUpdateDelegate: PresetFilterUpdateDelegate,
    onSheetDismissed: () -> Unit,
    apiQueryFiltersSpec: ApiQueryFiltersSpec?,
) {
    val sheetState = rememberModalBottomSheetState()
    val applicationId = InterfacePageContext.applicationId
    // State is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below started and resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // This is invoked on each recomposition of this function, always with the current arguments,
    // before the sheet itself is composed.
    viewModel.ConfigurationListener(
        applicationId = applicationId,
        tableId = tableId,
        filter = filter,
        keys = keys,
        presetFilterUpdateDelegate = presetFilterUpdateDelegate,
    )

    ModalBottomSheet(
        onDismissRequest = onSheetDismissed,
        sheetState = sheetState,
    ) {
        // Binding the state to a local val lets the branches smart-cast it, which the delegated
        // uiState property alone would not allow.
        when (val state = uiState) {
            is QueryContainerPresetFilterUiState.Loading -> DefaultLoadingBox()
            is QueryContainerPresetFilterUiState.Content -> {
                val filterBottomSheetRenderer = state.columnTypeProvider
                    .getComposableDetailViewRenderer(state.detailRendererConfiguration)
                    .filterBottomSheetRenderer
                // The dismiss callback is called during composition here, not from a user event,
                // whenever the content state yields no renderer.
                if (filterBottomSheetRenderer == null) {
                    // This column type has no filter view, so there is nothing to show.
                    onSheetDismissed()
                } else {
                    FilterBottomSheetContainer(
                        onClearClicked = viewModel::onFilterCleared,
                        onFilterOperatorChanged = { key ->
                            viewModel.onFilterOperatorChanged(key) { current, new ->
                                filterBottomSheetRenderer.shouldClearFilterValueOnOperatorChange(current, requireNotNull(new))
                            }
                        },
                        columnName = filter.name ?: "",
                        operatorLabelRes = state.columnTypeProvider.getHumanReadablePresetFilterOperatorName(opts = state.columnTypeOptions, filterName = state.filterOperator.value),
                        showOverlay = state.filterOperator.isEmptyCheckOperator,
                        filterOperatorOptions = state.filterOptions,
                        modifier = Modifier,
                    ) {
                        // The renderer receives the filter's current value wrapped as a cell
                        // value, uses the view model as its callbacks, and gets the caller's
                        // filters spec, which may be null.
                        filterBottomSheetRenderer.BottomSheetFilterView(
                            presetFilters = filter,
                            cellValueWithUpdateSource = CellValueWithUpdateSource(filter.filterObj?.value),
                            callbacks = viewModel,
                            modifier = Modifier,
                            configuration = state.detailRendererConfiguration,
                            filtersSpec = apiQueryFiltersSpec
                        )
                    }
                }
            }
        }
    }
}
