/*
 * Describes input into the phone number field of the schedule-onboarding-session step, with no
 * properties attached.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
class OnboardingScheduleOnboardingSessionStepPhoneNumberInputBeaconEvent : BeaconEventProperties {

    /**
     * There is no toMap override, so properties come from the interface's default.
     */
    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.phoneNumber.input"
}
