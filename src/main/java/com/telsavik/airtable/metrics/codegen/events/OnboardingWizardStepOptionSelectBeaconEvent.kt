/*
 * Builds the property map for an onboarding wizard option selection event: the data class holds
 * ten fields, and toMap turns them into a map whose string keys match the field names, reported
 * under its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardStepOptionSelectBeaconEvent(
	val optionName: String,
	val optionIndex: Long,
	val optionValue: String,
	val isPreset: Boolean,
	val isChoiceRecommended: Boolean?,
	val stepName: String,
	val stepIndex: Long,
	val numSteps: Long,
	val onboardingWizardVersion: String,
	val landingPageOnboardingType: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboardingWizard.step.option.select"

	override fun toMap(): Map<String, Any?> {
		val allProperties = mapOf(
			"optionName" to optionName,
			"optionIndex" to optionIndex,
			"optionValue" to optionValue,
			"isPreset" to isPreset,
			"isChoiceRecommended" to isChoiceRecommended,
			"stepName" to stepName,
			"stepIndex" to stepIndex,
			"numSteps" to numSteps,
			"onboardingWizardVersion" to onboardingWizardVersion,
			"landingPageOnboardingType" to landingPageOnboardingType,
		)

		// Optional fields whose value is null are left out of the map
		return allProperties.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
	}
	/**
	 * Only isChoiceRecommended, the sole nullable field, can be dropped from the map; the other
	 * nine keys always appear, and a non-null isChoiceRecommended is kept.
	 */
	override val optionalFields = listOf("isChoiceRecommended")
}
