/*
 * Records a pricing open as a beacon event, holding the plans shown, the commitment cycle count
 * and a ref URL parameter alongside the account context. toMap keeps every required property and
 * only those optional ones that are set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingOpenBeaconEvent(
    val isPricingV2: Boolean?, // Optional
    val loggedInState: String,
    val workspaceId: String?, // Optional
    val numBillableCollaborators: Long?, // Optional
    val currentBillingPlanId: String?, // Optional
    val visibleBillingPlanIds: List<String>,
    val numCyclesPerCommitment: Long?, // Optional
    val refUrlParam: String,
) : BeaconEventProperties {
    /**
     * visibleBillingPlanIds and refUrlParam are not listed here, so they always appear in the map,
     * even when the list is empty.
     */
    override val optionalFields: List<String> = listOf(
        "isPricingV2",
        "workspaceId",
        "numBillableCollaborators",
        "currentBillingPlanId",
        "numCyclesPerCommitment"
    )

    override val canonicalEventName: String = "billing.pricing.open"

    override fun toMap(): Map<String, Any?> {
        val allProps = mapOf(
            "isPricingV2" to isPricingV2,
            "loggedInState" to loggedInState,
            "workspaceId" to workspaceId,
            "numBillableCollaborators" to numBillableCollaborators,
            "currentBillingPlanId" to currentBillingPlanId,
            "visibleBillingPlanIds" to visibleBillingPlanIds,
            "numCyclesPerCommitment" to numCyclesPerCommitment,
            "refUrlParam" to refUrlParam
        )
        // If only numCyclesPerCommitment is null, seven of the eight keys come back.
        return allProps.filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
