/*
 * Implements the interfaces delegate on top of CoreAirtableHttpClient. loadInterfacePage encodes
 * read-for-pages params as the request data, adds the application id header and a requestId query
 * parameter, and returns the unwrapped data of the response. The short readQueries overload only
 * forwards to the full one with a null pages context, and the full one encodes the queries, builds
 * its headers and posts them. Every request here needs the external auth token.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.client.params.ApplicationReadForPagesParams
import com.telsavik.http.client.params.ApplicationReadQueriesParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiReadForPagesResponse
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryModel
import io.ktor.http.HttpMethod

class InterfacesAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : InterfacesAirtableHttpClientDelegate {
	/**
	 * ensureActiveDrawerPageInRequest is always sent as true; the caller cannot turn it off.
	 */
	override suspend fun loadInterfacePage(
		requestId: String,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		pageId: PageId?,
	): ApiReadForPagesResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			urlPath = "application/$applicationId/readForPages",
			requiresExternalAuthToken = true,
			data = coreAirtableHttpClient.json.encodeToString(
				ApplicationReadForPagesParams.serializer(),
				ApplicationReadForPagesParams(
					pageId = pageId.asApiOptional(),
					pageBundleId = pageBundleId.asApiOptional(),
					ensureActiveDrawerPageInRequest = true.asApiOptional(),
				)
			),
			subSerializer = ApiCrudResponseWrapper.serializer(ApiReadForPagesResponse.serializer()),
			commonRequestHeaders = mapOf(
				"X-Airtable-Application-Id" to applicationId.value,
			),
			commonQueryParams = mapOf(
				"requestId" to requestId,
			),
		).data
	}

	override suspend fun readQueries(
		applicationId: ApplicationId,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
	): ApiQueryModel {
		// Passing null means the built request carries no pages-context header.
		return readQueries(applicationId, queries, subscribeToRealtimeUpdates, pagesContext = null)
	}

	override suspend fun readQueries(
		applicationId: ApplicationId,
		queries: List<ApiQuery>,
		subscribeToRealtimeUpdates: Boolean,
		pagesContext: ApiPagesContext?,
	): ApiQueryModel {
		// The body holds only the queries and the realtime flag; application id and pages context
		// travel in headers instead.
		val requestBody = coreAirtableHttpClient.json.encodeToString(
			ApplicationReadQueriesParams.serializer(),
			ApplicationReadQueriesParams(
				queries,
				subscribeToRealtimeUpdates,
			)
		)

		// The application id header is always present, and the pages-context header is added only
		// when a context is given, so the map has one or two entries.
		val headers = buildMap {
			put("X-Airtable-Application-Id", applicationId.value)
			if (pagesContext != null) {
				put("x-airtable-pages-context", pagesContext.headerValue())
			}
		}

		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			urlPath = "application/${applicationId.value}/readQueries",
			requiresExternalAuthToken = true,
			data = requestBody,
			subSerializer = ApiCrudResponseWrapper.serializer(ApiQueryModel.serializer()),
			commonRequestHeaders = headers
		).data
	}
}
