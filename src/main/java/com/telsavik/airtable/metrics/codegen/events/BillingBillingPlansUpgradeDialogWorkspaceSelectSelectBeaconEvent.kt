/*
 * Records a workspace change in the upgrade dialog as the previous and newly selected workspace
 * ids plus the dialog type, and toMap exposes these three under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogWorkspaceSelectSelectBeaconEvent(
    val prevWorkspaceId: String,
    val selectedWorkspaceId: String,
    val dialogType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "billing.billingPlansUpgradeDialog.workspaceSelect.select"

    /**
     * Every value is a non-null String, which fits the Map<String, Any> type, and the keys repeat
     * the property names.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "prevWorkspaceId" to this@BillingBillingPlansUpgradeDialogWorkspaceSelectSelectBeaconEvent.prevWorkspaceId,
        "selectedWorkspaceId" to this@BillingBillingPlansUpgradeDialogWorkspaceSelectSelectBeaconEvent.selectedWorkspaceId,
        "dialogType" to this@BillingBillingPlansUpgradeDialogWorkspaceSelectSelectBeaconEvent.dialogType,
    )
}
