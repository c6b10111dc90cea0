/*
 * Holds one pricing-page event's properties and turns them into a key-value map through the beacon
 * interface. toMap writes every property under its own name, then drops optional entries whose
 * value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingPersonalPlansClickBeaconEvent(
    val loggedInState: kotlin.String,
    val workspaceId: kotlin.String?,
    val numBillableCollaborators: kotlin.Long?,
    val currentBillingPlanId: kotlin.String?,
    val personalPlansVisible: kotlin.Boolean
) : BeaconEventProperties {
    /**
     * Keys must match the names used in toMap exactly, because the filter checks this list by
     * string.
     */
    override val optionalFields: kotlin.collections.List<kotlin.String> = listOf(
        "workspaceId",
        "numBillableCollaborators",
        "currentBillingPlanId",
    )

    override val canonicalEventName: kotlin.String = "billing.pricing.personalPlans.click"
    override fun toMap(): Map<String, Any?> {
         val map = mapOf(
            "loggedInState" to this.loggedInState,
            "workspaceId" to this.workspaceId,
            "numBillableCollaborators" to this.numBillableCollaborators,
            "currentBillingPlanId" to this.currentBillingPlanId,
            "personalPlansVisible" to this.personalPlansVisible
        )
        // With workspaceId null and all else set, the result keeps four keys; optional values that
        // are not null stay.
        return map.mapNotNull {
            if (it.value == null && optionalFields.contains(it.key)) {
                return@mapNotNull null
            }
            it.key to it.value
        }.toMap()
    }

}
