/*
 * Holds a levels page element's identifiers and definition, and turns each level's query into API
 * request parts: filters, sources and sorts, each keyed by Level. Callers pass the current query
 * container sources on every call, and the class keeps no mutable state. Filters come from the
 * per-level container sources when query hierarchy is enabled and that map is non-empty; otherwise
 * each level's own query supplies them.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.usecases.buildSortsSpecs
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.toApiQueryFiltersSpec
import com.telsavik.airtable.model.lib.utils.symmetricColumnIdMap
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import com.telsavik.http.models.query.ApiQuerySourceSpec
import com.telsavik.http.models.query.plus
import com.telsavik.http.models.query.toApiQuerySourceSpec

internal data class LevelsPageElementV1Config(
  val applicationId: ApplicationId,
  val pageBundleId: PageBundleId,
  val pageId: PageId,
  val element: PageElement.Levels,
  val rowIdOutputs: Map<PageElementOutputId, RowId>,
  val isQueryHierarchyEnabled: Boolean
) {
  val queryRealm = ApiPageQueryRealm(
    pageBundleId = pageBundleId,
    pageId = pageId,
  )
  /**
   * Output id of the LEVEL_1 query, set only when that query's source is a page-element query
   * source and null otherwise.
   */
  val leafLevelOutputId = (element.queryByLevel[Level.LEVEL_1]?.source as? ApiQueryPageElementQuerySource)?.query?.outputId
  /**
   * Only the first of the leaf level's prefix column ids is used; it is null when the list is null
   * or empty.
   */
  val prefixColumnId = element.levelsConfig.leafLevel.prefixColumnIds?.firstOrNull()

  fun filterSpecByLevel(
    queryContainerSources: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    columnsById: Map<ColumnId, Column>
  ): Map<Level, ApiQueryFiltersSpec> {
    // Both conditions must hold, so with hierarchy enabled but no per-level sources the per-query
    // fallback is used instead of an empty map. Levels whose container filtersSpec is null are
    // dropped, so the result can lack levels.
    return if (queryContainerSourcesByLevel.isNotEmpty() && isQueryHierarchyEnabled) {
      queryContainerSourcesByLevel.mapValues { (_, querySources) -> querySources.filtersSpec }.filterNotNullValues()
    } else {
     // Each level gets a spec built from its query source, with the query's own filters added when
     // they are present.
     element.queryByLevel.mapValues { (_, query) ->
        toApiQueryFiltersSpec(
          query.source,
          queryContainerSources,
          rowIdOutputs,
          columnsById.symmetricColumnIdMap()
        )
          .plus(query.filters.valueOrNull())
      }
    }
  }

  /**
   * The rowIdOutputs parameter shadows the property of the same name, so output ids resolve
   * against the map passed in, not the one held by the config.
   */
  suspend fun sourceSpecByLevel(
    queryContainerSources: Map<PageElementOutputId, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ): Map<Level, ApiQuerySourceSpec> {
    return element.queryByLevel.mapValues { (_, query) ->
      val source = query.source
      source.toApiQuerySourceSpec(queryContainerSources.mapValues { it.value.querySource }) {
        rowIdOutputs[it]
      }
    }
  }

  fun sortSpecsByLevel(
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
  ): Map<Level, List<ApiQuerySortSpec>> {
    // A null result from buildSortsSpecs becomes an empty list, so every level in queryByLevel
    // gets an entry.
    return element.queryByLevel.mapValues { (_, query) ->
      buildSortsSpecs(query, queryContainerSourcesById).orEmpty()
    }
  }
}
