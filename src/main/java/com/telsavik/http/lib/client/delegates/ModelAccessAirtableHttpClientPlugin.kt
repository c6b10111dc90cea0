/*
 * Implements the access-request calls on CoreAirtableHttpClient, and each call attaches headers
 * built by pagesContextHeader from the optional context. The check uses makeRequest with the model
 * id in the query string and decodes the response directly, without an ApiCrudResponseWrapper. The
 * submission uses makeRawRequest with the model id in a JSON body.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.pagesContextHeader
import com.telsavik.http.lib.client.params.RequestAccessParams
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.requestaccess.ApiCanRequestAccessResponse
import com.telsavik.http.models.requestaccess.ApiRequestAccessResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

class ModelAccessAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : ModelAccessAirtableHttpClientDelegate {
    /**
     * An override cannot redeclare defaults, so the null default for pagesContext comes from the
     * interface.
     */
    override suspend fun canRequestAccess(
        modelId: String,
        pagesContext: ApiPagesContext?,
    ): ApiCanRequestAccessResponse {
        return coreAirtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Get,
            requestPath = "accessRequest/canRequestAccess",
            isSequential = true,
            parameters = mapOf("modelId" to modelId),
            headers = pagesContextHeader(pagesContext),
            deserializationStrategy = ApiCanRequestAccessResponse.serializer(),
        )
    }

    override suspend fun requestAccess(
        modelId: String,
        pagesContext: ApiPagesContext?,
    ): ApiRequestAccessResponse {
        // makeRawRequest is called without an isSequential argument, as in the login plugin, and
        // its body holds only the model id.
        return coreAirtableHttpClient.makeRawRequest(
            requestMethod = HttpMethod.Post,
            requestPath = "accessRequest/requestAccess",
            headers = pagesContextHeader(pagesContext),
            bodyJsonString = coreAirtableHttpClient.json.encodeToString(RequestAccessParams(modelId = modelId)),
            deserializationStrategy = ApiRequestAccessResponse.serializer(),
        )
    }
}
