/*
 * Describes an impression of the onboarding checklist with only its version string and supplies a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistImpressionBeaconEvent(
    val onboardingChecklistVersion: String,
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingChecklist.impression"

    /**
     * Returns one entry, keyed by the exact property name.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "onboardingChecklistVersion" to onboardingChecklistVersion,
    )
}
