@file:JvmName("StreamFlatPageElementQueryResultUseCaseKt")

package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import provider.base.DetailRendererConfiguration

/**
 * Null when the column is absent from columnDataById, is NotFound, or its renderer has no card
 * element renderer.
 */
fun QueryResult.Success.getCardRenderer(rowData: QueryResult.Success.RowData, columnId: ColumnId): ComposableDetailViewRenderer.CardElementRenderer? {
    return this.getComposableDetailViewRenderer(rowData, columnId)
        ?.cardElementRenderer
}

fun QueryResult.Success.getComposableDetailViewRenderer(rowData: QueryResult.Success.RowData, columnId: ColumnId): ComposableDetailViewRenderer? {
    return this.columnDataById[columnId]
        ?.let { columnData ->
            getComposableDetailViewRenderer(rowId = rowData.rowId, columnData = columnData)
        }
}

/**
 * The renderer is built read-only: updates go to an empty callback and the view id is empty, since
 * no view backs this row.
 */
fun QueryResult.Success.getComposableDetailViewRenderer(rowId: RowId, columnData: QueryResult.Success.ColumnData): ComposableDetailViewRenderer? =
    when(columnData) {
        is QueryResult.Success.ColumnData.Default ->
            columnData.columnTypeProvider.getComposableDetailViewRenderer(
                DetailRendererConfiguration(
                    column = columnData.column,
                    callback = OnCellValueSetCallback.empty,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    applicationId = applicationId,
                    tableId = tableId,
                    viewId = ViewId.Empty,
                    rowId = rowId,
                    columnId = columnData.columnId,
                )
            )
        is QueryResult.Success.ColumnData.NotFound ->
            null
    }

/**
 * Null for NotFound, so callers need not match on the sealed type themselves.
 */
fun QueryResult.Success.ColumnData.column(): Column? =
    (this as? QueryResult.Success.ColumnData.Default)?.column
