/*
 * Implements the billing-plan delegate by turning a workspace id into a GET on that workspace's
 * readPlan path through the shared core client, then returning only the data field of the decoded
 * CRUD response wrapper.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import com.telsavik.http.models.ApiBillingPlanId
import com.telsavik.http.models.ApiCrudResponseWrapper
import io.ktor.http.HttpMethod

internal class BillingPlanAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : BillingPlanAirtableHttpClientDelegate {
	/**
	 * No query params or extra headers are sent and the enterprise V1 flag is set, so callers only
	 * ever receive the unwrapped plan.
	 */
	override suspend fun loadBillingPlan(
		workspaceId: WorkspaceId,
		billingPlanId: ApiBillingPlanId,
	): ApiBillingPlanForHomescreen {
        // The plan is looked up by workspace only; billingPlanId is not sent.
		return coreAirtableHttpClient.makeRequest(
            method = HttpMethod.Get,
            path = "workspace/${workspaceId}/readPlan",
            useEnterpriseV1 = true,
            params = emptyMap(),
            headers = emptyMap(),
            body = "",
            serializer = ApiCrudResponseWrapper.serializer(ApiBillingPlanForHomescreen.serializer()),
        ).data
	}
}
