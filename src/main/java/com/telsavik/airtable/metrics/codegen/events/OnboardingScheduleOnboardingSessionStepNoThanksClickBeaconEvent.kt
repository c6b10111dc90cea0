/*
 * Describes a no-thanks click on the schedule-onboarding-session step, reporting the seconds the
 * user spent on the step.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
data class OnboardingScheduleOnboardingSessionStepNoThanksClickBeaconEvent(
    val timeSpentOnStepInSeconds: Long
) : BeaconEventProperties {

    /**
     * Stored per instance but constant, so every instance reports the same name.
     */
    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.noThanks.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "timeSpentOnStepInSeconds" to timeSpentOnStepInSeconds
    )
}
