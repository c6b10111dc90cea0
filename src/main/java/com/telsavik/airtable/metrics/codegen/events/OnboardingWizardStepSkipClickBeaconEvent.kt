/*
 * Holds the properties of a skip click on an onboarding wizard step and converts them to a map
 * keyed by field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardStepSkipClickBeaconEvent(
	val timeSpentOnStep: Long,
	val stepName: String,
	val stepIndex: Long,
	val numSteps: Long,
	val onboardingWizardVersion: String,
	val landingPageOnboardingType: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboardingWizard.step.skip.click"

	override fun toMap(): Map<String, Any?> {
		val allProperties = mapOf(
			"timeSpentOnStep" to timeSpentOnStep,
			"stepName" to stepName,
			"stepIndex" to stepIndex,
			"numSteps" to numSteps,
			"onboardingWizardVersion" to onboardingWizardVersion,
			"landingPageOnboardingType" to landingPageOnboardingType,
		)

		// No field is nullable or optional, so all six keys are returned without filtering.
		return allProperties
	}
}
