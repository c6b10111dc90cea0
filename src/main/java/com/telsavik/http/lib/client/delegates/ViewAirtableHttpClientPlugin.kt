/*
 * Implements the view delegate with POST requests on the shared CoreAirtableHttpClient that decode
 * no response. The view ID goes into the path as view/<viewId>/<action>, and the application ID
 * travels in a header built by applicationIdHeader. The new text is wrapped in a small params
 * class before being encoded with the client's json. Both calls pass isSequential = true.
 */
package com.telsavik.http.lib.client.delegates

import kotlinx.serialization.encodeToString
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.params.ViewUpdateDescriptionParams
import com.telsavik.http.lib.client.params.ViewUpdateNameParams

import io.ktor.http.HttpMethod

internal class ViewAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : ViewAirtableHttpClientDelegate {
    /**
     * The name is sent unchanged inside ViewUpdateNameParams.
     */
    override suspend fun updateViewName(
        applicationId: ApplicationId,
        viewId: ViewId,
        name: String,
    ) {
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "view/${viewId}/updateName",
            isSequential = true,
            headers = applicationIdHeader(applicationId),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ViewUpdateNameParams(name = name)),
        )
    }
    
    /**
     * Has the same shape as updateViewName; only the path segment differs, and the text is wrapped
     * as ViewUpdateDescriptionParams.
     */
    override suspend fun updateDescription(
        applicationId: ApplicationId,
        viewId: ViewId,
        description: String,
    ) {
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "view/${viewId}/updateDescription",
            isSequential = true,
            headers = applicationIdHeader(applicationId),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ViewUpdateDescriptionParams(description = description)),
        )
    }
}
