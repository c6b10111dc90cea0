/*
 * Holds the properties of a skip confirmation impression on an onboarding wizard step, with the
 * same six fields as the skip click event but its own canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardStepSkipConfirmationImpressionBeaconEvent(
	val timeSpentOnStep: Long,
	val stepName: String,
	val stepIndex: Long,
	val numSteps: Long,
	val onboardingWizardVersion: String,
	val landingPageOnboardingType: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboardingWizard.step.skipConfirmation.impression"

	override fun toMap(): Map<String, Any?> {
		val allProperties = mapOf(
			"timeSpentOnStep" to timeSpentOnStep,
			"stepName" to stepName,
			"stepIndex" to stepIndex,
			"numSteps" to numSteps,
			"onboardingWizardVersion" to onboardingWizardVersion,
			"landingPageOnboardingType" to landingPageOnboardingType,
		)

		// All six properties are non-null, so the map is returned unfiltered.
		return allProperties
	}
}
