/*
 * Converts a Levels page element's per-level query definitions into API filter, source and sort
 * specs, keyed by Level. Filter and sort specs come from queryContainerSourcesByLevel when the
 * hierarchy flag is on and that map has entries; otherwise each entry of element.queryByLevel is
 * converted separately.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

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
import com.telsavik.airtable.model.lib.interfaces.toApiQueryFiltersSpec
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.utils.symmetricColumnIdMap
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import com.telsavik.http.models.query.ApiQuerySourceSpec
import com.telsavik.http.models.query.plus
import com.telsavik.http.models.query.toApiQuerySourceSpec

data class LevelsPageElementV2Config(
  val applicationId: ApplicationId,
  val pageBundleId: PageBundleId,
  val pageId: PageId,
  val element: PageElement.Levels,
  val rowIdOutputs: Map<PageElementOutputId, RowId>,
  val isQueryHierarchyEnabled: Boolean,
) {
  /**
   * Built once at construction from pageBundleId and pageId.
   */
  val queryRealm = ApiPageQueryRealm(pageBundleId, pageId)

  fun filterSpecByLevel(
    queryContainerSources: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    columnsById: Map<ColumnId, Column>,
  ): Map<Level, ApiQueryFiltersSpec> {
    // If the flag is off or the per-level map is empty, the method falls through to the element's
    // own queryByLevel.
    if (queryContainerSourcesByLevel.isNotEmpty() && isQueryHierarchyEnabled) {
      return queryContainerSourcesByLevel.mapValues { it.value.filtersSpec }.filterNotNullValues()
    }
    return element.queryByLevel.mapValues {
      // The filters derived from the source are joined with the level's own filters by the plus
      // operator, and an absent filter value is passed as null.
      toApiQueryFiltersSpec(
        it.value.source,
        queryContainerSources,
        rowIdOutputs,
        columnsById.symmetricColumnIdMap(),
      ) + it.value.filters.valueOrNull()
    }
  }

  /**
   * Row ids are resolved through the rowIdOutputs parameter, not through the property of the same
   * name.
   */
  suspend fun sourceSpecByLevel(
    queryContainerSources: Map<PageElementOutputId, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ): Map<Level, ApiQuerySourceSpec> = element.queryByLevel.mapValues {
    it.value.source.toApiQuerySourceSpec(
      queryContainerSources.mapValues { it.value.querySource },
    ) { outputId ->
      rowIdOutputs[outputId]
    }
  }

  fun sortSpecsByLevel(
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
  ): Map<Level, List<ApiQuerySortSpec>> {
    // Uses the same rule as filterSpecByLevel for choosing between hierarchy-provided specs and
    // the element's own queries.
    if (queryContainerSourcesByLevel.isNotEmpty() && isQueryHierarchyEnabled) {
      return queryContainerSourcesByLevel.mapValues { it.value.sortSpecs }.filterNotNullValues()
    }
    return element.queryByLevel.mapValues {
      // A null from buildSortsSpecs becomes an empty list, so every level in queryByLevel keeps an
      // entry.
      buildSortsSpecs(it.value, queryContainerSourcesById).orEmpty()
    }
  }

  /**
   * Null when the source level has no query entry, its source is not an
   * ApiQueryPageElementQuerySource, or that query is null.
   */
  val sourceLevelOutputId =
    (element.queryByLevel[element.sourceLevel]?.source as? ApiQueryPageElementQuerySource)?.query?.outputId

  /**
   * Null when the leaf level's prefixColumnIds is null or empty.
   */
  val prefixColumnId = element.levelsConfig.leafLevel.prefixColumnIds?.firstOrNull()
}
