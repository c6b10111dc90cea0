/*
 * Adapts the application delegate calls onto one shared CoreAirtableHttpClient by turning each
 * call into a single makeRequest. Each request carries a method, a relative path, a cache flag, a
 * query map, a header map, a string body and a kotlinx serializer for the reply. initialize writes
 * secretSocketId onto that shared client, and createApplication later reads it back into its query
 * string, so initialize needs to run before an application is created. Both reads bypass the
 * cache; the create call does not.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.client.params.ApplicationCreateObjectParams
import com.telsavik.http.client.params.ApplicationReadObjectParams
import com.telsavik.http.models.ApiApplicationReadResponse
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiTemplateDataWrapper
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString

class ApplicationAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : ApplicationAirtableHttpClientDelegate {

    companion object {
        private const val PATH_TEMPLATE_METADATA = "mobileTemplatesMetadata"
    }

    /**
     * The value is stored on the core client rather than in this plugin, so every other user of
     * that client sees the same secretSocketId.
     */
    override fun initialize(secretSocketId: String) {
        coreAirtableHttpClient.secretSocketId = secretSocketId
    }

    override suspend fun loadTemplateMetadata(): ApiTemplateDataWrapper {
        // No query parameters, headers or body are sent, and the reply is decoded straight into
        // ApiTemplateDataWrapper with no envelope around it.
        return coreAirtableHttpClient.makeRequest(
            method = HttpMethod.Get,
            path = PATH_TEMPLATE_METADATA,
            onIgnoreCache = true,
            queryParams = mapOf(),
            headers = mapOf(),
            body = "",
            deserializationStrategy = ApiTemplateDataWrapper.serializer()
        )
    }

    override suspend fun loadApplication(
        applicationId: String,
        includeDataForTableIds: List<String>,
        includeDataForViewIds: List<String>,
        shouldIncludeSchemaChecksum: Boolean,
        mayOnlyIncludeRowAndCellDataForIncludedViews: Boolean,
        mayExcludeCellDataForLargeViews: Boolean,
        requestId: String
    ): ApiApplicationReadResponse {
        // For applicationId "app1" and requestId "r1" this gives path application/app1/read, query
        // requestId=r1 and an application-id header of app1.
        val url = "application/$applicationId/read"
        val headers = mapOf("X-Airtable-Application-Id" to applicationId)
        val queryParameters = mapOf("requestId" to requestId)
        // The five read options go into a JSON-encoded body rather than the query string, and only
        // requestId travels as a query parameter.
        val requestParams = ApplicationReadObjectParams(
            includeDataForTableIds = includeDataForTableIds,
            includeDataForViewIds = includeDataForViewIds,
            shouldIncludeSchemaChecksum = shouldIncludeSchemaChecksum,
            mayOnlyIncludeRowAndCellDataForIncludedViews = mayOnlyIncludeRowAndCellDataForIncludedViews,
            mayExcludeCellDataForLargeViews = mayExcludeCellDataForLargeViews,
        )

        val wrapper = coreAirtableHttpClient.makeRequest(
            method = HttpMethod.Get,
            path = url,
            onIgnoreCache = true,
            queryParams = queryParameters,
            headers = headers,
            body = coreAirtableHttpClient.json.encodeToString(requestParams),
            deserializationStrategy = ApiCrudResponseWrapper.serializer(
                ApiApplicationReadResponse.serializer()
            ),
        )
        // The reply is decoded as an ApiCrudResponseWrapper, so only its data field is handed back
        // to callers.
        return wrapper.data
    }

    override suspend fun createApplication(
        applicationName: String,
        workspaceId: String,
        applicationId: ApplicationId,
        color: String
    ) {
        val url = "application/${applicationId}/create"
        // Each call generates a fresh requestId. The reply is decoded with the Unit serializer, so
        // the function returns nothing once makeRequest completes.
        coreAirtableHttpClient.makeRequest(
            method = HttpMethod.Post,
            path = url,
            onIgnoreCache = false,
            queryParams = mapOf(
                "requestId" to AirtableElementUtils.generateRequestId(),
                "secretSocketId" to coreAirtableHttpClient.secretSocketId,
            ),
            headers = mapOf(
                "X-Airtable-Application-Id" to applicationId.value,
            ),
            body = coreAirtableHttpClient.json.encodeToString(
                ApplicationCreateObjectParams(
                    workspaceId = workspaceId,
                    applicationName = applicationName,
                    color = color,
                )
            ),
            deserializationStrategy = Unit.serializer()
        )
    }
}
