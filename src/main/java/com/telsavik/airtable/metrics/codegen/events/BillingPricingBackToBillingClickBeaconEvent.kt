/*
 * Records the backToBilling click with eight properties, five of them nullable, under a fixed
 * dotted event name. toMap builds every entry and then drops any whose value is null and whose key
 * is listed in optionalFields, so the three non-null properties always appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingBackToBillingClickBeaconEvent(
    val isPricingV2: Boolean?,
    val loggedInState: String,
    val workspaceId: String?,
    val numBillableCollaborators: Long?,
    val currentBillingPlanId: String?,
    val visibleBillingPlanIds: List<String>,
    val numCyclesPerCommitment: Long?,
    val refUrlParam: String,
) : BeaconEventProperties {

    /**
     * Property names whose entries are left out of [toMap] when their value is null.
     */
    override val optionalFields: List<String> = listOf(
        "isPricingV2",
        "workspaceId",
        "numBillableCollaborators",
        "currentBillingPlanId",
        "numCyclesPerCommitment",
    )

    override val canonicalEventName: String = "billing.pricing.backToBilling.click"

    /**
     * For example, with only workspaceId null the map has seven entries, and with all five
     * nullable fields null it has three.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isPricingV2" to isPricingV2,
        "loggedInState" to loggedInState,
        "workspaceId" to workspaceId,
        "numBillableCollaborators" to numBillableCollaborators,
        "currentBillingPlanId" to currentBillingPlanId,
        "visibleBillingPlanIds" to visibleBillingPlanIds,
        "numCyclesPerCommitment" to numCyclesPerCommitment,
        "refUrlParam" to refUrlParam,
    ).filterNot { (key, value) -> value == null && key in optionalFields }

}
