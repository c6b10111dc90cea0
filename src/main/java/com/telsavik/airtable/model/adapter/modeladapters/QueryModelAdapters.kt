/*
 * Wraps a query slice result into the Loaded state. It keeps the queued model that the slice
 * answers and stamps the transaction number the caller supplies, and it copies the slice's table,
 * row, column and color fields unchanged.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.models.query.ApiExecuteQuerySpecsResultQuerySlice

fun ApiExecuteQuerySpecsResultQuerySlice.toAppModel(
    originalQueuedQueryModel: QueryModel.Queued,
    applicationTransactionNumber: Long,
): QueryModel.Loaded {
    return QueryModel.Loaded(
        originalQueuedQueryModel = originalQueuedQueryModel,
        latestApplicationTransactionNumber = applicationTransactionNumber,
        tableId = tableId,
        rowIds = rowIds,
        columnIds = columnIds,
        colorByRowId = colorByRowId,
    )
}
