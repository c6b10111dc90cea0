/*
 * Builds the display configuration for one column's cell on one record detail row. The extension
 * first asks the column's type provider for a value-set callback bound to the table state's
 * application and table, the given row and the column id. It then passes that callback, the column
 * and the table state's app blanket, row-unit map and view id to the same provider to get a
 * composable detail renderer.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.DetailCellDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import provider.base.DetailRendererConfiguration

internal fun DetailColumnDisplayConfiguration.createDetailCellDisplayConfiguration(
    tableState: RecordDetailTableStateDelegate,
    rowId: RowId,
): DetailCellDisplayConfiguration {
    // Created first because the renderer configuration below takes it as its callback.
    val onCellValueSetCallback: OnCellValueSetCallback = columnTypeProvider.obtainOnCellValueSetCallbackForModelIds(
        applicationId = tableState.applicationId,
        tableId = tableState.tableId,
        rowId = rowId,
        columnId = column.id.assertModelIdType(ColumnId::class.java),
        opts = column.typeOptions,
        displayType = column.displayType,
        useNativeUpdater = false,
    )
    // The receiver is kept as columnConfiguration, so the result pairs the column's settings with
    // its row-specific renderer.
    return DetailCellDisplayConfiguration(
        columnConfiguration = this,
        renderer = columnTypeProvider.getComposableDetailViewRenderer(
            detailRendererConfig = DetailRendererConfiguration(
                column = column,
                callback = onCellValueSetCallback,
                appBlanket = tableState.appBlanket,
                tableIdToRowUnit = tableState.tableIdToRowUnit,
                applicationId = tableState.applicationId,
                tableId = tableState.tableId,
                viewId = tableState.viewId,
                rowId = rowId,
                columnId = column.id.assertModelIdType(ColumnId::class.java),
            )
        ),
    )
}
