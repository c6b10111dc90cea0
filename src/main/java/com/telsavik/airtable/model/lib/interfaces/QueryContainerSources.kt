/*
 * Turns a page element's query source into a single filter spec by following chains of outputs.
 * The public function splits the per-output container map into a source map and a filter map, and
 * the private extension uses both while it recurses. A foreign-key source becomes a filter on the
 * symmetric column for the row chosen by another output. A query source combines the filters of
 * the output it reads from with that output's stored filters. A table source gives no filter.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.interfaces.ApiForeignKeyPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiTablePageElementQuerySource
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import com.telsavik.http.models.query.plus
import kotlinx.serialization.Serializable

/**
 * Holds the stored state of one output: where it reads its rows from and the filters, sorts and
 * search text applied on top; only querySource and filtersSpec are read in this file.
 */
@Serializable
data class QueryContainerSources(
    val outputId: PageElementOutputId,
    val querySource: ApiPageElementQuerySource,
    val filtersSpec: ApiQueryFiltersSpec?,
    val sortSpecs: List<ApiQuerySortSpec>?,
    val searchText: String?,
)

/**
 * Attempts to flatten an [ApiPageElementQuerySource], returning null if it can't be.
 */
fun toApiQueryFiltersSpec(
    apiPageElementQuerySource: ApiPageElementQuerySource,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
    symmetricColumnIds: Map<ColumnId, ColumnId>,
): ApiQueryFiltersSpec? = apiPageElementQuerySource.toApiQueryFiltersSpec(
    querySourceByOutputId = queryContainerSourcesById.mapQuerySources(),
    filtersSpecByOutputId = queryContainerSourcesById.mapFiltersSpec(),
    rowIdOutputs = rowIdOutputs,
    symmetricColumnIds = symmetricColumnIds,
)

/**
 * Keeps every key and projects each entry to its source, so the recursive lookup can follow
 * query.outputId without carrying the whole container.
 */
private fun Map<PageElementOutputId, QueryContainerSources>.mapQuerySources(): Map<PageElementOutputId, ApiPageElementQuerySource> {
    return mapValues { (_, value) -> value.querySource }
}

/**
 * Entries whose filtersSpec is null keep their key with a null value, so a lookup here does not
 * tell a missing output from an unfiltered one.
 */
private fun Map<PageElementOutputId, QueryContainerSources>.mapFiltersSpec(): Map<PageElementOutputId, ApiQueryFiltersSpec?> {
    return mapValues { (_, value) -> value.filtersSpec }
}

private fun ApiPageElementQuerySource.toApiQueryFiltersSpec(
    querySourceByOutputId: Map<PageElementOutputId, ApiPageElementQuerySource>,
    filtersSpecByOutputId: Map<PageElementOutputId, ApiQueryFiltersSpec?>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
    symmetricColumnIds: Map<ColumnId, ColumnId>,
): ApiQueryFiltersSpec? {
    return when (this) {
        is ApiForeignKeyPageElementQuerySource -> {
            // Both lookups must succeed; a foreign row output with no selected row, or a column
            // with no symmetric partner, gives null.
            val rowId = rowIdOutputs[foreignRow.outputId]
            val symmetricColumnId = symmetricColumnIds[foreignColumnId]

            if (rowId != null && symmetricColumnId != null) {
                // Example: rowIdOutputs maps the foreign row's output to r1, and
                // symmetricColumnIds maps colA to colB, so this filters colB in the foreign table
                // to the row ids [r1].
                ApiQueryFiltersSpec(
                    conjunction = ApiConjunction.AND,
                    filterSet = listOf(
                        ApiQueryForeignKeyFilterSpec(
                            foreignTableId = foreignRow.tableId,
                            sourceColumnId = symmetricColumnId,
                            foreignTableFilter = ApiQueryRowIdsFilterSpec(listOf(rowId)),
                        ),
                    ),
                )
            } else {
                null
            }
        }
        is ApiQueryPageElementQuerySource -> {
            // If the output is unknown, the left operand is null and the result depends only on
            // how plus treats a null receiver.
            val nestedSource = querySourceByOutputId[query.outputId]
            // Combines the nested source's filters with the query's own filters.
            (
                nestedSource?.toApiQueryFiltersSpec(
                    querySourceByOutputId = querySourceByOutputId,
                    filtersSpecByOutputId = filtersSpecByOutputId,
                    rowIdOutputs = rowIdOutputs,
                    symmetricColumnIds = symmetricColumnIds,
                ) + filtersSpecByOutputId[query.outputId]
            )
        }
        is ApiTablePageElementQuerySource -> null
    }
}
