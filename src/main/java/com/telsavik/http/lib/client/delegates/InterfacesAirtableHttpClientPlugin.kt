/*
 * Implements the interface-page operations by turning each call into a request on the shared
 * CoreAirtableHttpClient, which is used for JSON encoding as well as for sending. Each method
 * builds headers carrying the application id, encodes its arguments into a params object as a JSON
 * string, and names a deserializer. The two read calls unwrap the data field of an
 * ApiCrudResponseWrapper, while publish and destroy use makeRequestWithoutResponse and return
 * nothing. All four requests pass isSequential = true, and no state is kept between calls apart
 * from the client reference.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.params.ApplicationReadForPagesParams
import com.telsavik.http.lib.client.params.ApplicationReadQueriesParams
import com.telsavik.http.lib.client.params.PublishPageBundleParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiReadForPagesResponse
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryModel
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

/**
 * Every request here is sent with isSequential = true.
 */
class InterfacesAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : InterfacesAirtableHttpClientDelegate {
    /**
     * Delegates to the four-argument overload with a null pages context, so only the application
     * id header is sent.
     */
    override suspend fun readQueries(
        applicationId: ApplicationId,
        queries: List<ApiQuery>,
        subscribeToRealtimeUpdates: Boolean
    ): ApiQueryModel = readQueries(applicationId, queries, subscribeToRealtimeUpdates, null)

    override suspend fun readQueries(
        applicationId: ApplicationId,
        queries: List<ApiQuery>,
        subscribeToRealtimeUpdates: Boolean,
        pagesContext: ApiPagesContext?
    ): ApiQueryModel {
        // The application id header is always present; the pages context header is added only when
        // a context is given, using its headerValue() string.
        val headers = buildMap<String, String> {
            put("X-Airtable-Application-Id", applicationId.value)
            if (pagesContext != null) put("x-airtable-pages-context", pagesContext.headerValue())
        }

        // Posts the queries and realtime flag as a JSON body with no query-string parameters, then
        // returns only the data payload of the wrapped response.
        return coreAirtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Post,
            requestPath = "application/${applicationId.value}/readQueries",
            isSequential = true,
            parameters = emptyMap(),
            headers = headers,
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationReadQueriesParams(
                queries = queries,
                subscribeToRealtimeUpdates = subscribeToRealtimeUpdates,
            )),
            deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiQueryModel.serializer()),
        ).data
    }

    override suspend fun loadInterfacePage(
        requestId: String,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
        pageId: PageId?,
        homePageIdForFullScreenRowPageIfExists: PageId?,
        expectedPageLayoutSchemaVersion: Int
    ): ApiReadForPagesResponse {

        // GET request with requestId in the query string. Each nullable id is passed through
        // asApiOptional before encoding, while the expected schema version is sent as given.
        return coreAirtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Get,
            requestPath = "application/$applicationId/readForPages",
            isSequential = true,
            headers = mapOf(
                Pair("X-Airtable-Application-Id", applicationId.value),
            ),
            parameters = mapOf(
                Pair("requestId", requestId)
            ),
            // The page parameters are sent as a body on this GET request
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationReadForPagesParams(
                includeDataForPageId = pageId.asApiOptional(),
                pageBundleId = pageBundleId.asApiOptional(),
                expectedPageLayoutSchemaVersion = expectedPageLayoutSchemaVersion,
                homePageIdForFullScreenRowPageIfExists = homePageIdForFullScreenRowPageIfExists.asApiOptional(),
            )),
            deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiReadForPagesResponse.serializer()),
        ).data
    }

    /**
     * pageIdsToPublish goes through asApiOptional before encoding, and the headers come from the
     * shared applicationIdHeader helper. No response body is read.
     */
    override suspend fun publishPageBundle(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageIdsToPublish: List<PageId>?
    ) = coreAirtableHttpClient.makeRequestWithoutResponse(
        requestMethod = HttpMethod.Post,
        requestPath = "pageBundle/$pageBundleId/publish",
        isSequential = true,
        parameters = emptyMap(),
        headers = applicationIdHeader(applicationId),
        stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(
            PublishPageBundleParams(pageIdsToPublish.asApiOptional())
        )
    )

    /**
     * Passes neither parameters nor a params body, so those arguments take
     * makeRequestWithoutResponse's defaults.
     */
    override suspend fun destroyPage(
        applicationId: ApplicationId,
        pageId: PageId
    ) = coreAirtableHttpClient.makeRequestWithoutResponse(
        requestMethod = HttpMethod.Post,
        requestPath = "page/$pageId/destroy",
        isSequential = true,
        headers = applicationIdHeader(applicationId),
    )
}
