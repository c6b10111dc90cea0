/*
 * Declares the suspending operations for interface pages: loading a page's layout and data,
 * reading queries with optional realtime updates and pages context, destroying a page and
 * publishing a page bundle. InterfacesAirtableHttpClientPlugin implements it over HTTP, so callers
 * can depend on this contract alone.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiReadForPagesResponse
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryModel

interface InterfacesAirtableHttpClientDelegate {
    /**
     * The bundle id, page id and home page id may each be null; the schema version is always
     * required.
     */
    suspend fun loadInterfacePage(
        requestId: String,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
        pageId: PageId?,
        homePageIdForFullScreenRowPageIfExists: PageId?,
        expectedPageLayoutSchemaVersion: Int
    ): ApiReadForPagesResponse

    suspend fun readQueries(
        applicationId: ApplicationId,
        queries: List<ApiQuery>,
        subscribeToRealtimeUpdates: Boolean
    ): ApiQueryModel

    /**
     * Same query read with an extra pages context, which may be null.
     */
    suspend fun readQueries(
        applicationId: ApplicationId,
        queries: List<ApiQuery>,
        subscribeToRealtimeUpdates: Boolean,
        pagesContext: ApiPagesContext?
    ): ApiQueryModel

    suspend fun destroyPage(
        applicationId: ApplicationId,
        pageId: PageId
    )

    /**
     * A null list of page ids is allowed and is passed on to the implementation.
     */
    suspend fun publishPageBundle(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageIdsToPublish: List<PageId>?
    )
}
