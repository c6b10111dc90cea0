/*
 * Describes a schedule click on the schedule-onboarding-session step, reporting the seconds spent
 * on the step.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
data class OnboardingScheduleOnboardingSessionStepScheduleClickBeaconEvent(
    val timeSpentOnStepInSeconds: Long
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.schedule.click"

    /**
     * The key and the property share a name, so renaming one alone changes what is reported.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "timeSpentOnStepInSeconds" to timeSpentOnStepInSeconds
    )
}
