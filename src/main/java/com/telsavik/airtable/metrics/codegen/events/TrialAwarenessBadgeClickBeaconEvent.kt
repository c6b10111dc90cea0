/*
 * Describes a trial badge click as a beacon event that carries a workspace ID, a day count and two
 * billing plan IDs. toMap turns these into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBadgeClickBeaconEvent(
    val workspaceId: String,
    val numDaysRemaining: Long,
    val previousBillingPlanId: String,
    val nextBillingPlanId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "trial.awareness.badge.click"

    /**
     * Builds four entries keyed by the property names. numDaysRemaining stays a Long and is not
     * turned into text.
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
