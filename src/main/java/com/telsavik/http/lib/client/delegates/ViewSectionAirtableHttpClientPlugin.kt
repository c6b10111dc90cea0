/*
 * Implements the view section delegate by turning each call into a POST through the core client's
 * makeRequestWithoutResponse, so no response body is read. Each request path is built from the
 * view section id. Every call passes the application id as a header and isSequential as true, and
 * the two calls that carry a name serialize a params object with the core client's own json
 * instance.
 */
package com.telsavik.http.lib.client.delegates

import kotlinx.serialization.encodeToString
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.params.ViewSectionCreateParams
import com.telsavik.http.lib.client.params.ViewSectionUpdateNameParams
import io.ktor.http.HttpMethod

/**
 * Holds no state beyond the shared core client, which supplies both the transport and the json
 * encoder.
 */
class ViewSectionAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : ViewSectionAirtableHttpClientDelegate {
    override suspend fun updateViewSectionName(
        applicationId: ApplicationId,
        viewSectionId: ViewSectionId,
        name: String
    ) {
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "viewSection/$viewSectionId/updateName",
            isSequential = true,
            headers = applicationIdHeader(applicationId),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ViewSectionUpdateNameParams(name)),
        )
    }

    /**
     * Unlike the other two calls, this one passes no params JSON, so the id in the path and the
     * header make up the whole request.
     */
    override suspend fun destroyViewSection(applicationId: ApplicationId, viewSectionId: ViewSectionId) {
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "viewSection/$viewSectionId/destroy",
            isSequential = true,
            headers = applicationIdHeader(applicationId),
        )
    }

    override suspend fun createViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        name: String,
    ) {
        // The caller chooses the view section id, which goes in the path, while tableId travels in
        // the JSON body next to the name.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "viewSection/$viewSectionId/create",
            isSequential = true,
            headers = applicationIdHeader(applicationId),
            stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ViewSectionCreateParams(name = name, tableId = tableId)),
        )
    }
}
