/*
 * Carries the step count, version and an optional template id for one beacon event; toMap lists
 * all three and keeps guidedOnboardingTemplateId only when it is not null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardFinishBeaconEvent(
    val numSteps: Long,
    val onboardingWizardVersion: String,
    val guidedOnboardingTemplateId: String?
) : BeaconEventProperties {
    override val optionalFields = listOf("guidedOnboardingTemplateId")

    override val canonicalEventName = "onboardingWizard.finish"

    /**
     * For example, numSteps = 5, version "v2" and a null template id give a map of exactly two
     * entries: numSteps and onboardingWizardVersion.
     */
    override fun toMap() = mapOf(
        "numSteps" to numSteps,
        "onboardingWizardVersion" to onboardingWizardVersion,
        "guidedOnboardingTemplateId" to guidedOnboardingTemplateId
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
