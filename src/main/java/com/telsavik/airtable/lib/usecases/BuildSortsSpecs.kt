package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiForeignKeyPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiTablePageElementQuerySource
import com.telsavik.http.models.query.ApiPageElementQuery
import com.telsavik.http.models.query.ApiQuerySortSpec

/**
 * Walks the [ApiPageElementQuery.source] query chain to locate query sorts
 * which should be applied.
 *
 */
fun buildSortsSpecs(
    pageElementQuery: ApiPageElementQuery,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
): List<ApiQuerySortSpec>? {
    // Null when the element sets no sorts, which callers receive as no sort spec.
    val fallbackSorts = pageElementQuery.sorts.valueOrNull()
    return when (val source = pageElementQuery.source) {
        is ApiForeignKeyPageElementQuerySource, is ApiTablePageElementQuerySource -> fallbackSorts
        is ApiQueryPageElementQuerySource -> {
            // If it's a query, follow the queries until we get back to the source table
            var querySources: QueryContainerSources? = queryContainerSourcesById[source.query.outputId]
            // A container missing from the map ends the walk and the element's own sorts are used.
            while(querySources != null) {
                if (querySources.querySource.tableId == pageElementQuery.source.tableId) {
                    // If our referenced query points to our table, then use that sort
                    return querySources.sortSpecs ?: fallbackSorts
                }
                // Stops at a table or foreign-key source on another table, since its sorts would
                // order the wrong rows.
                querySources = when (val querySource = querySources.querySource) {
                    is ApiForeignKeyPageElementQuerySource, is ApiTablePageElementQuerySource -> return fallbackSorts
                    is ApiQueryPageElementQuerySource -> queryContainerSourcesById[querySource.query.outputId]
                }
            }
            // Reached only when the chain breaks on an unknown output id.
            fallbackSorts
        }
    }
}
