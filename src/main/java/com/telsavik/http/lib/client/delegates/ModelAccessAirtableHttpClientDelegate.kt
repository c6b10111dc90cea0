/*
 * Declares the access-request operations for a model id: checking whether access can be requested,
 * and submitting the request. Both take an optional pages context that defaults to null.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.requestaccess.ApiCanRequestAccessResponse
import com.telsavik.http.models.requestaccess.ApiRequestAccessResponse

interface ModelAccessAirtableHttpClientDelegate {
    suspend fun canRequestAccess(
        modelId: String,
        pagesContext: ApiPagesContext? = null,
    ): ApiCanRequestAccessResponse

    suspend fun requestAccess(
        modelId: String,
        pagesContext: ApiPagesContext? = null,
    ): ApiRequestAccessResponse
}
