package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.interfaces.ApiForeignKeyPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiTablePageElementQuerySource

/**
 * Returns the spec for this source's kind.
 */
suspend fun ApiPageElementQuerySource.toApiQuerySourceSpec(
    querySourceByOutputId: Map<PageElementOutputId, ApiPageElementQuerySource>,
    getRowIdForOutputId: suspend (PageElementOutputId) -> RowId?
): ApiQuerySourceSpec {
    return when (this) {
        is ApiForeignKeyPageElementQuerySource -> {
            val outputId = foreignRow.outputId
            // A null row id is passed through as a null primary key value.
            val foreignRowId = getRowIdForOutputId(outputId)
            ApiForeignKeyQuerySourceSpec(
                tableId = tableId,
                foreignTableId = foreignRow.tableId,
                foreignColumnId = foreignColumnId,
                foreignRowId = foreignRowId,
            )
        }
        is ApiQueryPageElementQuerySource -> {
            // Follow chained query sources until a non-query source is reached.
            var source: ApiPageElementQuerySource? = this
            while (source != null && source is ApiQueryPageElementQuerySource) {
                // A query source is replaced by whatever source its query's output id maps to; a
                // cycle of query sources never reaches a non-query source, so this loop would not
                // end.
                source = querySourceByOutputId[source.query.outputId]
            }
            // The resolved source is never a query source, so this recursion goes at most one
            // level; a missing map entry leaves null and throws.
            source?.toApiQuerySourceSpec(querySourceByOutputId, getRowIdForOutputId)
                ?: error("Could not resolve for source $source")
        }
        is ApiTablePageElementQuerySource -> ApiTableQuerySourceSpec(tableId)
    }
}
