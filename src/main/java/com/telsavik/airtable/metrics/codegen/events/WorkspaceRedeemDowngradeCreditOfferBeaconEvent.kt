/*
 * Describes a workspace redeeming a downgrade credit offer as a fixed event name plus three
 * non-null string properties, which toMap returns under keys matching the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceRedeemDowngradeCreditOfferBeaconEvent(
    val workspaceId: String,
    val redeemingUserId: String,
    val currentBillingPlanGrouping: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.redeemDowngradeCreditOffer"

    override fun toMap(): Map<String, Any?> {
        // No filtering happens here, so all three keys are present.
        val props = mapOf(
            "workspaceId" to workspaceId,
            "redeemingUserId" to redeemingUserId,
            "currentBillingPlanGrouping" to currentBillingPlanGrouping,
        )
        return props
    }
}
