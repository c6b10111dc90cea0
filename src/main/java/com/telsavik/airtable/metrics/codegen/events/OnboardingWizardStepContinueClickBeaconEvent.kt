/*
 * Packages a continue-button click on one wizard step as an immutable event; its fields match the
 * back-click event, and only the canonical name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the "Continue" navigation button.
 */
data class OnboardingWizardStepContinueClickBeaconEvent(
    val timeSpentOnStep: Long,
    val stepName: String,
    val stepIndex: Long,
    val numSteps: Long,
    val onboardingWizardVersion: String,
    val landingPageOnboardingType: String,
) : BeaconEventProperties {
    /**
     * Differs from the back-click name only in the action segment.
     */
    override val canonicalEventName = "onboardingWizard.step.continue.click"

    /**
     * Key order follows insertion, since mapOf keeps it.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "timeSpentOnStep" to timeSpentOnStep,
        "stepName" to stepName,
        "stepIndex" to stepIndex,
        "numSteps" to numSteps,
        "onboardingWizardVersion" to onboardingWizardVersion,
        "landingPageOnboardingType" to landingPageOnboardingType,
    )
}
