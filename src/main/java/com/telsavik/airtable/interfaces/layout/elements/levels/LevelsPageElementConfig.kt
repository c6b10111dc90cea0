/*
 * Gathers the ids and the levels element definition that a levels page element needs for querying,
 * and turns each level's query into API filter, source and sort specs. Every map these methods
 * return has the same keys as element.queryByLevel, so there is one entry for each configured
 * level. The query container sources are not stored in the config; each method takes them as an
 * argument, so the result is built from whatever sources the caller passes in.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.usecases.buildSortsSpecs
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.toApiQueryFiltersSpec
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import com.telsavik.http.models.query.ApiQuerySourceSpec
import com.telsavik.http.models.query.plus
import com.telsavik.http.models.query.toApiQuerySourceSpec

data class LevelsPageElementConfig(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val element: PageElement.Levels,
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    /**
     * Identifies the page bundle and page that the queries run against.
     */
    val queryRealm = ApiPageQueryRealm(
        pageBundleId = pageBundleId,
        pageId = pageId,
    )

    /**
     * This is null when LEVEL_1 has no query, when its source is not a page-element query source
     * (the safe cast fails), or when that query has no output id.
     */
    val leafLevelOutputId = (element.queryByLevel[Level.LEVEL_1]?.source
        as? ApiQueryPageElementQuerySource)
        ?.query
        ?.outputId

    /**
     * Each level gets a nullable spec, and the keys stay the same as in queryByLevel.
     */
    fun filterSpecByLevel(
        queryContainerSources: Map<PageElementOutputId, QueryContainerSources>,
    ): Map<Level, ApiQueryFiltersSpec?> {
        // The filters derived from the level's source use the stored rowIdOutputs and an empty map
        // as the fourth argument. They are combined with plus and the level's own filters, or with
        // null if that level has none.
        return element.queryByLevel.mapValues { (_, levelQuery) ->
            toApiQueryFiltersSpec(
                levelQuery.source,
                queryContainerSources,
                rowIdOutputs,
                emptyMap(),
            ) + levelQuery.filters.valueOrNull()
        }
    }

    /**
     * The rowIdOutputs parameter shadows the property of the same name. Row ids are therefore
     * resolved from the caller's map, not the one stored in the config.
     */
    suspend fun sourceSpecByLevel(
        queryContainerSources: Map<PageElementOutputId, QueryContainerSources>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ): Map<Level, ApiQuerySourceSpec> {
        // Each container is reduced to its querySource before the conversion. A row id lookup for
        // an output id that is missing from the map gives null.
        return element.queryByLevel.mapValues { (_, levelQuery) ->
            levelQuery.source.toApiQuerySourceSpec(
                querySourceByOutputId = queryContainerSources.mapValues { (_, sources) ->
                    sources.querySource
                },
                getRowIdForOutputId = { elementId ->
                    rowIdOutputs[elementId]
                },
            )
        }
    }

    /**
     * buildSortsSpecs may give null for a level, so the map holds nullable lists.
     */
    fun sortSpecsByLevel(
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    ): Map<Level, List<ApiQuerySortSpec>?> {
        return element.queryByLevel.mapValues { (_, levelQuery) ->
            buildSortsSpecs(
                pageElementQuery = levelQuery,
                queryContainerSourcesById = queryContainerSourcesById,
            )
        }
    }
}
