/*
 * Serializable pairing of a homescreen billing plan record with an optional enterprise account id.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import kotlinx.serialization.Serializable

/**
 * Only billingPlanRecord is required, and a missing enterpriseAccountId decodes to null.
 */
@Serializable
data class ApiWorkspaceUpdateBillingPlan(
    val billingPlanRecord: ApiBillingPlanForHomescreen,
    val enterpriseAccountId: EnterpriseAccountId? = null,
)
