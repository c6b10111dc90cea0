/*
 * Wraps a query result slice into QueryModel.Loaded, taking the id and transaction number from the
 * caller and storing colorByRowId as orderedRowColorById.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.models.query.ApiExecuteQuerySpecsResultQuerySlice

fun ApiExecuteQuerySpecsResultQuerySlice.toAppModel(
    id: String,
    applicationTransactionNumber: Long,
): QueryModel.Loaded {
    return QueryModel.Loaded(
        id = id,
        transactionNumber = applicationTransactionNumber,
        tableId = tableId,
        rowIds = rowIds,
        columnIds = columnIds,
        orderedRowColorById = colorByRowId
    )
}
