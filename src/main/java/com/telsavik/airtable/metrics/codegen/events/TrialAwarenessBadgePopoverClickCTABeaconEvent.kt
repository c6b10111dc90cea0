/*
 * Describes a call-to-action click in the trial badge popover as a beacon event. It carries the
 * same four fields as the badge click but has its own event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBadgePopoverClickCTABeaconEvent(
    val workspaceId: String,
    val numDaysRemaining: Long,
    val previousBillingPlanId: String,
    val nextBillingPlanId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "trial.awareness.badge.popover.clickCTA"

    /**
     * Each key repeats its property name. Because mapOf keeps insertion order, entries come out in
     * declaration order.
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
