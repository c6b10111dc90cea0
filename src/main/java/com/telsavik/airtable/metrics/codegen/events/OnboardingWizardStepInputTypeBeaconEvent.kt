/*
 * Packages typing into a named input on one wizard step as an immutable event, carrying inputName
 * in place of timeSpentOnStep beside the shared step fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User typed into an input on a wizard step.
 */
data class OnboardingWizardStepInputTypeBeaconEvent(
    val inputName: String,
    val stepName: String,
    val stepIndex: Long,
    val numSteps: Long,
    val onboardingWizardVersion: String,
    val landingPageOnboardingType: String,
) : BeaconEventProperties {
    /**
     * Does not depend on which input was typed into.
     */
    override val canonicalEventName = "onboardingWizard.step.input.type"

    /**
     * inputName comes first, where the other events put timeSpentOnStep.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "inputName" to inputName,
        "stepName" to stepName,
        "stepIndex" to stepIndex,
        "numSteps" to numSteps,
        "onboardingWizardVersion" to onboardingWizardVersion,
        "landingPageOnboardingType" to landingPageOnboardingType,
    )
}
