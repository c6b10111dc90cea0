/*
 * Declares the two calls a realtime change handler uses to add or update, and to remove, the async
 * metadata of one cell in a row of a given application.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.BaseId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.realtime.ApiRowDestroyAsyncCellMedaData
import com.telsavik.http.models.realtime.ApiRowUpdateAsyncCellMedaData

/**
 * A set of functions to handle row related async state changes
 */
interface UpdateRowsAsyncStateDelegate {
    fun updateAsyncCellMetaData(
        applicationId: BaseId,
        rowId: RowId,
        update: ApiRowUpdateAsyncCellMedaData,
        isFromOwnClient: Boolean
    )

    /**
     * Removal uses its own payload type, separate from the one that update takes.
     */
    fun removeAsyncCellMetaData(
        applicationId: BaseId,
        rowId: RowId,
        update: ApiRowDestroyAsyncCellMedaData,
        isFromOwnClient: Boolean
    )
}
