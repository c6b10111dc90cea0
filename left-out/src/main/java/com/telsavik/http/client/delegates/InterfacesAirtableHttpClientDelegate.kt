/*
 * Declares the suspend calls for loading an interface page and for reading queries against an
 * application, both returning decoded API models.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiReadForPagesResponse
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryModel

interface InterfacesAirtableHttpClientDelegate {
	/**
	 * Both pageBundleId and pageId are optional, so a caller may name either one, both or neither.
	 */
	suspend fun loadInterfacePage(
		requestId: String,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		pageId: PageId?,
	): ApiReadForPagesResponse
	suspend fun readQueries(
		applicationId: ApplicationId,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
		pagesContext: ApiPagesContext?,
	): ApiQueryModel
	/**
	 * Same as the overload above but with no pages context; the plugin below forwards it with
	 * null.
	 */
	suspend fun readQueries(
		applicationId: ApplicationId,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
	): ApiQueryModel
}
