/*
 * Packages leaving the wizard from one step as an immutable event carrying step timing, position,
 * total, wizard version and landing type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User exited the wizard from a specific step.
 */
data class OnboardingWizardStepExitBeaconEvent(
    val timeSpentOnStep: Long,
    val stepName: String,
    val stepIndex: Long,
    val numSteps: Long,
    val onboardingWizardVersion: String,
    val landingPageOnboardingType: String,
) : BeaconEventProperties {
    /**
     * Ends at exit, with no click suffix like the navigation events.
     */
    override val canonicalEventName = "onboardingWizard.step.exit"

    /**
     * Long fields are boxed into the Any values.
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
