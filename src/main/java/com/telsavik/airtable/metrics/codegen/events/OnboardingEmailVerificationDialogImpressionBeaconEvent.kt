/*
 * Beacon event marking that the email verification dialog was shown; toMap reports the
 * caller-supplied origin string under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingEmailVerificationDialogImpressionBeaconEvent(
	val origin: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboarding.emailVerificationDialog.impression"

	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
	)
}
