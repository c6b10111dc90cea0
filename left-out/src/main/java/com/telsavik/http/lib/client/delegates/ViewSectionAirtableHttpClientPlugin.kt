package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.params.ViewSectionCreateParams
import com.telsavik.http.lib.client.params.ViewSectionUpdateNameParams
import io.ktor.http.HttpMethod

/**
 * Issues view-section requests through the core client; each call scopes itself to a base by
 * sending the application id header and discards any response body.
 */
class ViewSectionAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : ViewSectionAirtableHttpClientDelegate {
    override suspend fun updateViewSectionName(
        applicationId: ApplicationId,
        viewSectionId: ViewSectionId,
        name: String
    ) {
        // The section id is part of the path and the new name travels in the body, so renaming
        // keeps the same id.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            method = HttpMethod.Post,
            path = "viewSection/$viewSectionId/updateName",
            requestBody = ViewSectionUpdateNameParams(name),
            includeMagicalHeader = true,
            headers = applicationIdHeader(applicationId)
        )
    }

    override suspend fun destroyViewSection(applicationId: ApplicationId, viewSectionId: ViewSectionId) {
        // Destroy has no request body; the path plus application header identify the section.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            method = HttpMethod.Post,
            path = "viewSection/$viewSectionId/destroy",
            includeMagicalHeader = true,
            headers = applicationIdHeader(applicationId)
        )
    }

    /**
     * The caller supplies the new section's id, so it is known before the request returns and the
     * call returns nothing.
     */
    override suspend fun createViewSection(
        applicationId: ApplicationId,
        tableId: String,
        viewSectionId: ViewSectionId,
        name: String,
    ) {
        coreAirtableHttpClient.makeRequestWithoutResponse(
            method = HttpMethod.Post,
            path = "viewSection/$viewSectionId/create",
            requestBody = ViewSectionCreateParams(name = name, tableId = tableId),
            includeMagicalHeader = true,
            headers = applicationIdHeader(applicationId)
        )
    }
}
