package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Carries one required version string; toMap returns it as a single-entry map, with no null
 * filtering because the field cannot be null.
 */
data class OnboardingWizardOpenBeaconEvent(
    val onboardingWizardVersion: String
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingWizard.open"

    override fun toMap() = mapOf(
        "onboardingWizardVersion" to onboardingWizardVersion
    )
}
