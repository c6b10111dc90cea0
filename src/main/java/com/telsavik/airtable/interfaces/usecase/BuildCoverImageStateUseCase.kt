/*
 * Builds the view state for a row's cover image from one row and one column, or returns null when
 * either is missing or the column type has no card renderer. The column's type provider supplies
 * both a cell-update callback and the renderer that uses it. A size key is joined from the
 * application, row and column ids, and the row's cell value for the column is wrapped with the
 * column's type options.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import dagger.Reusable
import javax.inject.Inject
import provider.base.DetailRendererConfiguration

@Reusable
class BuildCoverImageStateUseCase @Inject constructor(
	private val columnTypeProviderFactory: ColumnTypeProviderFactory,
) {
	operator fun invoke(
		applicationId: ApplicationId,
		column: Column?,
		row: Row?,
		pageId: PageId,
		pageBundleId: PageBundleId,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		coverFitType: CoverFitType?,
	): RowImageViewState? {
		// A missing row or column gives no cover state rather than an error.
		if (column == null || row == null) {
			return null
		}

		// An empty table id is passed, so the callback and renderer configuration carry no table
		// id.
		val renderer = getCardElementRenderer(
			applicationId = applicationId,
			row = row,
			column = column,
			tableId = TableId.Empty,
			pageId = pageId,
			pageBundleId = pageBundleId,
			appBlanket = appBlanket,
			tableIdToRowUnit = tableIdToRowUnit,
		) ?: return null

		// Row and column ids are checked as their model id types and reduced to their string
		// values; a row value of rec1 and a column value of fld1 give a key ending in -rec1-fld1.
		val sizeKey = getKey(
			applicationId = applicationId,
			rowId = row.id.assertModelIdType<RowId>().value,
			columnId = column.id.assertModelIdType<ColumnId>().value,
		)

		val typeOptions = column.typeOptions
		val cellValueWithUpdateSource =
			CellValueWithUpdateSource(row.getCellValueByColumnId(column.id))
		// A null fit type falls back to FIT.
		return RowImageViewState(
			sizeKey,
			renderer,
			typeOptions,
			cellValueWithUpdateSource,
			coverFitType ?: CoverFitType.FIT
		)
	}

	private fun getCardElementRenderer(
		applicationId: ApplicationId,
		row: Row?,
		column: Column?,
		tableId: TableId,
		pageId: PageId,
		pageBundleId: PageBundleId,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
	): ComposableDetailViewRenderer.CardElementRenderer? {
		if (row == null || column == null) {
			return null
		}

		// The provider chosen by the column's type builds both the update callback and the
		// renderer, so the two always match that type.
		val columnTypeProvider =
			columnTypeProviderFactory.provideColumnType(column.type)

		// The callback uses the native updater, and its pages context is built from the page and
		// page bundle ids in VIEW read mode.
		val onSetCellValueCallback =
			columnTypeProvider.obtainOnCellValueSetCallbackForModelIds(
				applicationId = applicationId,
				tableId = tableId,
				rowId = row.id.assertModelIdType(),
				columnId = column.id.assertModelIdType(),
				opts = column.typeOptions,
				displayType = column.displayType,
				useNativeUpdater = true,
				pagesContext = ApiPagesContext(pageId, pageBundleId, ApiPagesContextReadMode.VIEW),
			)

		// The configuration carries an empty view id.
		val detailRenderConfig = DetailRendererConfiguration(
			column = column,
			callback = onSetCellValueCallback,
			appBlanket = appBlanket,
			tableIdToRowUnit = tableIdToRowUnit,
			applicationId = applicationId,
			tableId = tableId,
			viewId = ViewId.Empty,
			rowId = row.id.assertModelIdType<RowId>(),
			columnId = column.id.assertModelIdType<ColumnId>(),
		)

		// The card element renderer can be null; invoke then returns null.
		return columnTypeProvider.getComposableDetailViewRenderer(detailRenderConfig).cardElementRenderer
	}

	private fun getKey(
		applicationId: ApplicationId,
		rowId: String,
		columnId: String
	): String {
		// The id parts are joined with hyphens.
		return "$applicationId-$rowId-$columnId"
	}
}
