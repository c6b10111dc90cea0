/*
 * Supplies the date column's quick-filter bottom sheet by passing the preset filter, callbacks and
 * modifier to DateBottomSheetContent. The cell value, renderer configuration and query spec
 * parameters are accepted but not used here. The object also decides whether changing the filter
 * operator discards the value already entered.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateBottomSheetContent
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.query.ApiQueryFiltersSpec

import provider.base.DetailRendererConfiguration

object DateFilterBottomSheetRenderer : ComposableDetailViewRenderer.FilterBottomSheetRenderer {
    @Composable
    override fun BottomSheetFilterView(
        filter: PageElement.QueryContainer.QueryContainerPresetFilters,
        cellValue: CellValueWithUpdateSource,
        callbacks: BottomSheetFilterViewCallbacks,
        modifier: Modifier,
        detailRendererConfiguration: DetailRendererConfiguration,
        spec: ApiQueryFiltersSpec?
    ) {
        DateBottomSheetContent(
            filter = filter,
            callbacks = callbacks,
            modifier = modifier,
        )
    }

    /**
     * Clears whenever either side is IS_WITHIN. For example, IS_WITHIN to any operator clears, and
     * any operator to IS_WITHIN clears. Other pairs keep the value, and a null current operator
     * clears only when the new operator is IS_WITHIN.
     */
    override fun shouldClearFilterValueOnOperatorChange(currentOperator: ApiFilterOperator?, newOperator: ApiFilterOperator) = currentOperator == ApiFilterOperator.IS_WITHIN || newOperator == ApiFilterOperator.IS_WITHIN
}
