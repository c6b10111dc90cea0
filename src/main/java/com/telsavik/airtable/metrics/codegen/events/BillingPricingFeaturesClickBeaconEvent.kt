/*
 * Carries the properties of a click on a pricing feature as a beacon event, with a fixed event
 * name and a map form of its properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingFeaturesClickBeaconEvent(
    val isPricingV2: Boolean?, // Optional
    val loggedInState: String,
    val workspaceId: String?, // Optional
    val numBillableCollaborators: Long?, // Optional
    val currentBillingPlanId: String?, // Optional
    val featureName: String,
) : BeaconEventProperties {
    /**
     * Keys named here are dropped from toMap when their value is null, so they must match the map
     * keys exactly; a misspelt name would let its null value through.
     */
    override val optionalFields: List<String> = listOf(
        "isPricingV2",
        "workspaceId",
        "numBillableCollaborators",
        "currentBillingPlanId"
    )

    override val canonicalEventName: String = "billing.pricing.features.click"

    override fun toMap(): Map<String, Any?> {
        val allProps = mapOf(
            "isPricingV2" to isPricingV2,
            "loggedInState" to loggedInState,
            "workspaceId" to workspaceId,
            "numBillableCollaborators" to numBillableCollaborators,
            "currentBillingPlanId" to currentBillingPlanId,
            "featureName" to featureName
        )
        // With isPricingV2 and currentBillingPlanId null, the six entries shrink to four.
        return allProps.filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
