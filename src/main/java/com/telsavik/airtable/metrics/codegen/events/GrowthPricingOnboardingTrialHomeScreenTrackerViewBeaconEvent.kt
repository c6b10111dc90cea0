/*
 * Holds the properties of a trial tracker view beacon event and turns them into a map keyed by
 * property name, under a fixed canonical event name. The day count may be null, and then toMap
 * drops it from the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingOnboardingTrialHomeScreenTrackerViewBeaconEvent(
    val ref: String,
    val workspaceId: String,
    val numDaysRemaining: Long?,
    val suggestedToExploreFeatures: List<String>,
) : BeaconEventProperties {
    /**
     * Only keys listed here are ever filtered out, so a required key stays in the map whatever its
     * value.
     */
    override val optionalFields: List<String> = listOf("numDaysRemaining")
    override val canonicalEventName: String = "growth.pricing.onboardingTrialHomeScreenTracker.view"

    override fun toMap(): Map<String, Any?> {
        // Example: with numDaysRemaining = null the filter keeps ref, workspaceId and
        // suggestedToExploreFeatures, giving three of the four keys.
        val map = mapOf(
            "ref" to ref,
            "workspaceId" to workspaceId,
            "numDaysRemaining" to numDaysRemaining,
            "suggestedToExploreFeatures" to suggestedToExploreFeatures,
        )
        // Optional fields without a value are left out.
        return map.filterKeys { key ->
            !optionalFields.contains(key) || map[key] != null
        }
    }
}
