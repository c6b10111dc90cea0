/*
 * Describes a restart of the onboarding checklist with only its version string, under a fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistRestartBeaconEvent(
    val onboardingChecklistVersion: String,
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingChecklist.restart"

    /**
     * Returns one entry, keyed by the exact property name.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "onboardingChecklistVersion" to onboardingChecklistVersion,
    )
}
