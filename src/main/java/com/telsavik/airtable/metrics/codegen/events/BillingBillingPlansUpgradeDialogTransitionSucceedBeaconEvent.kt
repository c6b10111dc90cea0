/*
 * Carries the same four string fields as the click and fail events, but for a successful
 * transition, and toMap turns them into a map under its own event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogTransitionSucceedBeaconEvent(
    val workspaceId: String,
    val billingPlanId: String,
    val dialogType: String,
    val ref: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "billing.billingPlansUpgradeDialog.transition.succeed"

    /**
     * mapOf keeps insertion order, so iteration yields workspaceId, billingPlanId, dialogType,
     * ref.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to this@BillingBillingPlansUpgradeDialogTransitionSucceedBeaconEvent.workspaceId,
        "billingPlanId" to this@BillingBillingPlansUpgradeDialogTransitionSucceedBeaconEvent.billingPlanId,
        "dialogType" to this@BillingBillingPlansUpgradeDialogTransitionSucceedBeaconEvent.dialogType,
        "ref" to this@BillingBillingPlansUpgradeDialogTransitionSucceedBeaconEvent.ref,
    )
}
