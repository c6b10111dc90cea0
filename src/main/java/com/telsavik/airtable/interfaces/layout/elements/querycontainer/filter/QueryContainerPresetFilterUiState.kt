/*
 * Holds what the preset filter editor shows. Loading is the state until the first data arrives.
 * Content is built from the column's renderer configuration, type provider and type options, and
 * from it the active operator and the list of selectable operators are derived.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetFilterOptionUiState
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.interfaces.PageElement

import provider.base.DetailRendererConfiguration

internal sealed class QueryContainerPresetFilterUiState {
    data object Loading : QueryContainerPresetFilterUiState()

    data class Content(
        val detailRendererConfiguration: DetailRendererConfiguration,
        val columnTypeProvider: BaseColumnTypeProvider,
        val columnTypeOptions: ColumnTypeOptions?,
        val filter: PageElement.QueryContainer.QueryContainerPresetFilters,
    ) : QueryContainerPresetFilterUiState() {
        // Falls back to the column type's default operator when the filter has none.
        val filterOperator: FilterOperator = filter.filterObj?.operator?.toAppModel()
            ?: columnTypeProvider.defaultFilterOperator

        /**
         * Each option is keyed by its operator's string value, in the order the provider returns
         * its configs. At most the option equal to filterOperator is selected, so no option is
         * selected when the active operator is not among the presets for these type options.
         */
        val filterOptions: List<BottomSheetFilterOptionUiState> =
            columnTypeProvider.getPresetFilterOperatorConfigs(columnTypeOptions).map { (operator, config) ->
                BottomSheetFilterOptionUiState(
                    key = operator.value,
                    filterTitleResId = config.labelRes,
                    isSelected = operator == filterOperator,
                )
            }
    }
}
