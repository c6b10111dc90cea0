/*
 * Beacon event for resending the verification email from the dialog; toMap reports the
 * caller-supplied origin string under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingEmailVerificationDialogVerificationEmailResendBeaconEvent(
	val origin: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboarding.emailVerificationDialog.verificationEmail.resend"

	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
	)
}
