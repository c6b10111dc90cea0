/*
 * Holds the properties of the create base click on the onboarding trial tracker; toMap returns
 * ref, workspaceId and numDaysRemaining under keys that match the field names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when create base button clicked
 */
data class GrowthPricingOnboardingTrialHomeScreenTrackerCreateBaseClickBeaconEvent(
    
    val ref: kotlin.String,
    val workspaceId: kotlin.String,
    val numDaysRemaining: kotlin.Long,
    ) : BeaconEventProperties {

    override val canonicalEventName: kotlin.String = "growth.pricing.onboardingTrialHomeScreenTracker.createBase.click"

    override fun toMap(): kotlin.collections.Map<String, Any?> {
        // All three fields are non-null, so the map always has exactly three entries and needs no
        // filter step.
        return mapOf(
        "ref" to ref,
        "workspaceId" to workspaceId,
        "numDaysRemaining" to numDaysRemaining,
        )
    }

}
