/*
 * Describes a view of the trial badge popover as a beacon event, carrying a workspace ID, a day
 * count and the previous and next billing plan IDs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBadgePopoverViewBeaconEvent(
    val workspaceId: String,
    val numDaysRemaining: Long,
    val previousBillingPlanId: String,
    val nextBillingPlanId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "trial.awareness.badge.popover.view"

    /**
     * Builds the four-entry map with keys identical to the property names, with numDaysRemaining
     * kept as a Long.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "workspaceId" to workspaceId,
            "numDaysRemaining" to numDaysRemaining,
            "previousBillingPlanId" to previousBillingPlanId,
            "nextBillingPlanId" to nextBillingPlanId,
        )
    }
}
