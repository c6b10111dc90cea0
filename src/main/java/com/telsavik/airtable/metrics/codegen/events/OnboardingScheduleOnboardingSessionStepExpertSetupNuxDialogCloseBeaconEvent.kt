/*
 * Describes closing the expert-setup NUX dialog on the schedule-onboarding-session step, with the
 * seconds spent on the step as its one property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
data class OnboardingScheduleOnboardingSessionStepExpertSetupNuxDialogCloseBeaconEvent(
    val timeSpentOnStepInSeconds: Long
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.expertSetupNuxDialog.close"

    /**
     * The Long is boxed to fit the map's Any values.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "timeSpentOnStepInSeconds" to timeSpentOnStepInSeconds
    )
}
