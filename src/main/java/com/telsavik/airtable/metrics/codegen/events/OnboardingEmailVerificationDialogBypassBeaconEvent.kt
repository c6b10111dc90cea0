/*
 * Beacon event for bypassing the email verification dialog during onboarding; it has no fields and
 * keeps the inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingEmailVerificationDialogBypassBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.emailVerificationDialog.bypass"

}
