/*
 * Implements the billing-plan delegate with a single GET through the shared core client, then
 * returns the data field of the CRUD response wrapper.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import com.telsavik.http.models.ApiCrudResponseWrapper
import io.ktor.http.HttpMethod

class BillingPlanAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : BillingPlanAirtableHttpClientDelegate {

    override suspend fun loadBillingPlan(
        workspaceId: WorkspaceId,
        billingPlanId: String,
    ): ApiBillingPlanForHomescreen {
        // The path is built from workspaceId, and the call is flagged sequential. No headers or
        // params are passed here.
        return coreAirtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Get,
            requestPath = "workspace/$workspaceId/readPlan",
            isSequential = true,
            deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiBillingPlanForHomescreen.serializer()),
        ).data
    }
}
