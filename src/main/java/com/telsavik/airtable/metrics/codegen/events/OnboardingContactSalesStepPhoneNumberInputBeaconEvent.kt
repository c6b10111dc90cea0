/*
 * Beacon event for phone-number input on the contact-sales step; it has no fields and keeps the
 * interface's toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingContactSalesStepPhoneNumberInputBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.contactSalesStep.phoneNumber.input"

}
