/*
 * Holds the four string fields of an upgrade-dialog transition click and exposes them through
 * toMap as a map, paired with a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogTransitionClickBeaconEvent(
    val workspaceId: String,
    val billingPlanId: String,
    val dialogType: String,
    val ref: String,
) : BeaconEventProperties {
    /**
     * Declared in the body rather than the constructor, so it takes no part in equals, hashCode or
     * copy.
     */
    override val canonicalEventName: String = "billing.billingPlansUpgradeDialog.transition.click"

    /**
     * Keys equal the property names, in declaration order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to this@BillingBillingPlansUpgradeDialogTransitionClickBeaconEvent.workspaceId,
        "billingPlanId" to this@BillingBillingPlansUpgradeDialogTransitionClickBeaconEvent.billingPlanId,
        "dialogType" to this@BillingBillingPlansUpgradeDialogTransitionClickBeaconEvent.dialogType,
        "ref" to this@BillingBillingPlansUpgradeDialogTransitionClickBeaconEvent.ref,
    )
}
