/*
 * Contract for fetching a workspace's billing plan in its homescreen form, given a workspace id
 * and a plan id.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.models.ApiBillingPlanForHomescreen

interface BillingPlanAirtableHttpClientDelegate {
    suspend fun loadBillingPlan(
        workspaceId: WorkspaceId,
        billingPlanId: String,
    ): ApiBillingPlanForHomescreen
}
