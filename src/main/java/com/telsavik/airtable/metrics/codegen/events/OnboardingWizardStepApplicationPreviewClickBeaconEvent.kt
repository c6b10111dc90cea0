/*
 * Carries six required properties of one beacon event, two strings naming the section and step
 * plus numeric step position and count; toMap turns them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardStepApplicationPreviewClickBeaconEvent(
    val applicationPreviewSection: String,
    val stepName: String,
    val stepIndex: Long,
    val numSteps: Long,
    val onboardingWizardVersion: String,
    val landingPageOnboardingType: String
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingWizard.step.applicationPreview.click"

    /**
     * No field is nullable, so no filtering is done and the map always has all six keys, with
     * stepIndex and numSteps stored as Long values.
     */
    override fun toMap() = mapOf(
        "applicationPreviewSection" to applicationPreviewSection,
        "stepName" to stepName,
        "stepIndex" to stepIndex,
        "numSteps" to numSteps,
        "onboardingWizardVersion" to onboardingWizardVersion,
        "landingPageOnboardingType" to landingPageOnboardingType
    )
}
