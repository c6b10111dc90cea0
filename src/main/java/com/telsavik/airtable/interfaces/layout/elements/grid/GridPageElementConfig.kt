/*
 * Bundles the identifiers and query sources a grid page element needs. From them it derives the
 * search query, a query realm, a view-mode pages context and the visible column set. All of these
 * derived values are computed once, when the config is constructed.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.utils.getSearchQuery
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiPageQueryRealm

/**
 * searchQuery defaults to the search text resolved from the element's query against both source
 * maps. Because rowIdOutputs comes after it, a caller that omits searchQuery must pass
 * rowIdOutputs by name.
 */
class GridPageElementConfig(
  val applicationId: ApplicationId,
  val pageBundleId: PageBundleId,
  val pageId: PageId,
  val element: PageElement.Grid,
  val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
  val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
  val searchQuery: String? =
    element.query.getSearchQuery(
      queryContainerSourcesById = queryContainerSourcesById,
      queryContainerSourcesByLevel = queryContainerSourcesByLevel,
    ),
  /**
   * Mapping from [PageElementOutputId]s to concrete [RowId]s.
   */
  val rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
  val queryRealm: ApiPageQueryRealm = ApiPageQueryRealm(pageBundleId = pageBundleId, pageId = pageId)
  /**
   * The read mode is VIEW regardless of the page.
   */
  val pagesContext: ApiPagesContext =
    ApiPagesContext(
      pageBundleId = pageBundleId,
      pageId = pageId,
      pageNavigationMode = ApiPagesContextReadMode.VIEW,
    )
  /**
   * Duplicate column ids collapse into a single entry.
   */
  val visibleColumnIds: Set<ColumnId> = element.visibleColumnIds.toSet()
}
