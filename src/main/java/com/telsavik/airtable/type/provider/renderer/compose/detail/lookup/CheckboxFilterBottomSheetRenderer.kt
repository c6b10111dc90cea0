/*
 * Shows the checkbox bottom sheet content as the filter view for checkbox lookup fields, handing
 * it the cell value, modifier and callbacks. It holds no state of its own, being a singleton
 * object.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.checkbox.CheckboxBottomSheetContent
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import provider.base.DetailRendererConfiguration

/**
 * Filter bottom sheet renderer for checkbox lookup fields.
 */
object CheckboxFilterBottomSheetRenderer : ComposableDetailViewRenderer.FilterBottomSheetRenderer {
	/**
	 * Edits from the sheet reach the caller only through callbacks, since nothing is returned.
	 */
	@Composable
	override fun BottomSheetFilterView(
		filter: PageElement.QueryContainer.QueryContainerPresetFilters,
		cellValue: CellValueWithUpdateSource,
		callbacks: BottomSheetFilterViewCallbacks,
		modifier: Modifier,
		detailRendererConfiguration: DetailRendererConfiguration,
		apiQueryFiltersSpec: ApiQueryFiltersSpec?,
	) {
		// The arguments are passed by position, so their order must match the parameter order of
		// CheckboxBottomSheetContent.
		CheckboxBottomSheetContent(
			cellValue,
			modifier,
			callbacks,
		)
	}
}
