/*
 * Describes an impression of the schedule-onboarding-session step itself, an event with no
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
class OnboardingScheduleOnboardingSessionStepImpressionBeaconEvent : BeaconEventProperties {

    /**
     * As a plain class, instances compare by identity rather than by value.
     */
    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.impression"
}
