/*
 * Beacon event for clicking the email link in the verification dialog; toMap reports the
 * caller-supplied origin string under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingEmailVerificationDialogEmailLinkClickBeaconEvent(
	val origin: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboarding.emailVerificationDialog.emailLink.click"

	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
	)
}
