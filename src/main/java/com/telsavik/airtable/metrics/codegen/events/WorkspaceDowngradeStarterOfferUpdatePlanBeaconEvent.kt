/*
 * Describes a workspace plan update made through the downgrade starter offer as a beacon event
 * with a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceDowngradeStarterOfferUpdatePlanBeaconEvent(
    val workspaceId: String,
    val originatingUserId: String,
    val previousBillingPlanGrouping: String,
    val numBillableCollaborators: Long,
) : BeaconEventProperties {

    override val canonicalEventName = "workspace.downgradeStarterOffer.updatePlan"

    /**
     * Every field is non-null and none is optional, so all four keys always appear in the map.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "workspaceId" to workspaceId,
            "originatingUserId" to originatingUserId,
            "previousBillingPlanGrouping" to previousBillingPlanGrouping,
            "numBillableCollaborators" to numBillableCollaborators,
        )
    }
}
