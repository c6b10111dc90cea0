/*
 * Holds the identifiers a row activity feed element needs, along with its element definition and a
 * map from element outputs to row ids.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.interfaces.ApiPagesContext

data class RowActivityFeedPageElementConfig(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val pageElement: PageElement.RowActivityFeed,
    val navEntryIdentifier: String,
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    /**
     * Computed once, when the config is created, from the page and bundle ids.
     */
    val pagesContext = ApiPagesContext(pageId, pageBundleId)
    /**
     * The table comes from the element's source row.
     */
    val tableId = pageElement.sourceRow.tableId
}
