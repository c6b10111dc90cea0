/*
 * Builds the serializable query request and converts a page element's query source into that
 * request's source part. Query sources that point to other queries are followed through the
 * output-id map until a table or foreign-key source is reached. That source is then converted, and
 * a foreign-key row id is fetched through the caller's suspend callback.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.ApiForeignKeyPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiTablePageElementQuerySource
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * With EncodeDefault NEVER, virtualColumns and limit are left out of the encoded form while they
 * are ApiOptional.None.
 */
@Serializable
public data class ApiQuerySpec(
    val source: ApiQuerySourceSpec,
    val columnIds: Set<ColumnId> = emptySet(),
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val virtualColumns: ApiOptional<ApiQueryVirtualColumnsSpec> = ApiOptional.None,
    val filters: ApiQueryFiltersSpec? = null,
    val sorts: List<ApiQuerySortSpec>? = null,
    @Serializable(with = OptionalSerializer::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val limit: ApiOptional<Int> = ApiOptional.None
)

suspend fun ApiPageElementQuerySource.toApiQuerySourceSpec(
    querySourceByOutputId: Map<PageElementOutputId, ApiPageElementQuerySource>,
    getRowIdForOutputId: suspend (PageElementOutputId) -> RowId?
): ApiQuerySourceSpec {
    return when (this) {
        is ApiForeignKeyPageElementQuerySource -> {
            val outputId = foreignRow.outputId
            // The callback may return null, and that null is passed on as foreignRowId without
            // failing.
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
                // For example, if A's output id maps to query B and B's maps to table T, the loop
                // stops at T.
                source = querySourceByOutputId[source.query.outputId]
            }
            // The recursion ends in one step because the reached source is not a query source. A
            // missing map entry leaves null and raises an error.
            source?.toApiQuerySourceSpec(querySourceByOutputId, getRowIdForOutputId)
                ?: error("Could not resolve for source $source")
        }
        is ApiTablePageElementQuerySource -> ApiTableQuerySourceSpec(tableId)
    }
}
