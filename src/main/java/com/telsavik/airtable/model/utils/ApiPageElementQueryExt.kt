package com.telsavik.airtable.model.utils

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.query.ApiPageElementQuery

/**
 * Gets the search query for a given PageElementQuery.
 *
 * @param queryContainerSourcesById Page-element output IDs mapped to their query container sources
 * @param queryContainerSourcesByLevel Levels mapped to their query container sources
 * @return The search query as a String, or null if no search query can be found
 */
fun ApiPageElementQuery.getSearchQuery(
   queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
   queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
): String? {
    // Only query-backed sources have an output id. Any other source type yields null.
    val outputId = (source as? ApiQueryPageElementQuerySource)
        ?.query
        ?.outputId
        ?: return null
    // A direct lookup by output id is tried first. Otherwise the level map is scanned linearly for
    // a matching outputId, and the first match wins.
    return queryContainerSourcesById[outputId]?.searchText
        ?: queryContainerSourcesByLevel.values.find {
            outputId == it.outputId
        }?.searchText
}

/**
 * Gets the query container sources for a given PageElementQuery.
 *
 * @param queryContainerSourcesById Page-element output IDs mapped to their query container sources
 * @return The query container sources, or null if no query container sources can be found
 */
fun ApiPageElementQuery.getQueryContainerSources(
   queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
): QueryContainerSources? {
    return (source as? ApiQueryPageElementQuerySource)
        ?.query
        ?.let {
            // Unlike getSearchQuery, there is no fallback to the level map here.
            queryContainerSourcesById[it.outputId]
        }
}
