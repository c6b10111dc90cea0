/*
 * Describes a dismissal of the trial badge popover as a beacon event. Its four fields match the
 * other trial popover events, so only the event name tells it apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBadgePopoverDismissBeaconEvent(
    val workspaceId: String,
    val numDaysRemaining: Long,
    val previousBillingPlanId: String,
    val nextBillingPlanId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "trial.awareness.badge.popover.dismiss"

    /**
     * Returns all four values as they are. None is nullable, so the map never holds null.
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
