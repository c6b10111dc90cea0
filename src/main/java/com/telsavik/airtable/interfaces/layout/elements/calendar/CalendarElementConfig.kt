/*
 * Bundles the identifiers, the calendar element and its query-source maps, and derives
 * request-scoping values from them once, at construction. Unless the caller passes one, the search
 * query is computed from the element's query using both source maps. The query realm and the pages
 * context are scoped to the same page bundle and page, and the context uses view mode. The column
 * set merges the visible columns, every range start column, any end columns that are present and
 * the select color column, with duplicates removed.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.utils.getSearchQuery
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiPageQueryRealm

/**
 * Configuration for a calendar element on an interface page.
 */
data class CalendarElementConfig(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val element: PageElement.Calendar,
    val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    val searchQuery: String? = element.query.getSearchQuery(queryContainerSourcesById, queryContainerSourcesByLevel),
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    /** Query realm for this element's data context */
    val queryRealm: ApiPageQueryRealm = ApiPageQueryRealm(
        pageBundleId = pageBundleId,
        pageId = pageId,
    )

    /** Pages context for the view scope */
    val pagesContext: ApiPagesContext = ApiPagesContext(
        pageId = pageId,
        pageBundleId = pageBundleId,
        pageNavigationMode = ApiPagesContextReadMode.VIEW
    )

    /** Visible columns plus the date range start/end columns and the color column */
    val visibleColumnIds: Set<ColumnId> = (element.visibleColumnIds + element.dateColumnRanges.map { it.startColumnId } + element.dateColumnRanges.mapNotNull { it.endColumnId } + getColorColumnIds()).toSet()

    /**
     * Called during construction by the visibleColumnIds initializer, and reads only element,
     * which is already assigned at that point.
     */
    private fun getColorColumnIds(): Set<ColumnId> {
        // A null colorConfig skips the when and reaches the elvis, which gives an empty set.
        return element.colorConfig?.let {
            // Only a Select color config adds a column; every other variant adds none, so such a
            // calendar requests only its visible and date columns.
            when (it) {
                is ColorConfig.Select -> setOf(it.selectColumnId)
                else -> emptySet()
            }
        } ?: emptySet()
    }
}
