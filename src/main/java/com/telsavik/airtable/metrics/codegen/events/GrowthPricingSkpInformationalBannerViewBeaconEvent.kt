/*
 * Carries the workspace, current billing plan and ref for the skp informational banner view
 * beacon; all three are non-null, so toMap returns every key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingSkpInformationalBannerViewBeaconEvent(
    val workspaceId: String,
    val currentBillingPlanId: String,
    val ref: String,
) : BeaconEventProperties {
    override val canonicalEventName = "growth.pricing.skp.informationalBanner.view"

    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "currentBillingPlanId" to currentBillingPlanId,
        "ref" to ref,
    )
}
