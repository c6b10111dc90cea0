/*
 * Packages a back-button click on one wizard step as an immutable event whose name is constant and
 * whose six fields flatten into a string-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the "Back" navigation button.
 */
data class OnboardingWizardStepBackClickBeaconEvent(
    val timeSpentOnStep: Long,
    val stepName: String,
    val stepIndex: Long,
    val numSteps: Long,
    val onboardingWizardVersion: String,
    val landingPageOnboardingType: String,
) : BeaconEventProperties {
    /**
     * Same for every instance; field values never change it.
     */
    override val canonicalEventName = "onboardingWizard.step.back.click"

    /**
     * Keys spell the property names verbatim.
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
