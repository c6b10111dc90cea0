/*
 * Records a failed upgrade-dialog transition as four string fields, and toMap lays them out as a
 * map alongside the constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogTransitionFailBeaconEvent(
    val workspaceId: String,
    val billingPlanId: String,
    val dialogType: String,
    val ref: String,
) : BeaconEventProperties {
    /**
     * The same for every instance, and differs from the click and succeed events only in the
     * segment after the last dot.
     */
    override val canonicalEventName: String = "billing.billingPlansUpgradeDialog.transition.fail"

    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to this@BillingBillingPlansUpgradeDialogTransitionFailBeaconEvent.workspaceId,
        "billingPlanId" to this@BillingBillingPlansUpgradeDialogTransitionFailBeaconEvent.billingPlanId,
        "dialogType" to this@BillingBillingPlansUpgradeDialogTransitionFailBeaconEvent.dialogType,
        "ref" to this@BillingBillingPlansUpgradeDialogTransitionFailBeaconEvent.ref,
    )
}
