/*
 * Describes a continue click on the schedule-onboarding-session step, reporting how long the user
 * spent on that step in seconds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
data class OnboardingScheduleOnboardingSessionStepContinueClickBeaconEvent(
    val timeSpentOnStepInSeconds: Long
) : BeaconEventProperties {

    /**
     * This is a body property, so data-class equality covers only timeSpentOnStepInSeconds.
     */
    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.continue.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "timeSpentOnStepInSeconds" to timeSpentOnStepInSeconds
    )
}
