/*
 * Beacon event for declining the contact-sales onboarding step; toMap sends the seconds spent on
 * the step as its single property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingContactSalesStepNoThanksClickBeaconEvent(
	val timeSpentOnStepInSeconds: Long,
) : BeaconEventProperties {
	override val canonicalEventName = "onboarding.contactSalesStep.noThanks.click"

	override fun toMap(): Map<String, Any> = mapOf(
		"timeSpentOnStepInSeconds" to timeSpentOnStepInSeconds,
	)
}
