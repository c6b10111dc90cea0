/*
 * Describes an impression of the expert-setup NUX dialog on the schedule-onboarding-session step,
 * an event with no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
class OnboardingScheduleOnboardingSessionStepExpertSetupNuxDialogImpressionBeaconEvent : BeaconEventProperties {

    /**
     * Only the name is set; toMap comes from the interface.
     */
    override val canonicalEventName: String = "onboarding.scheduleOnboardingSessionStep.expertSetupNuxDialog.impression"
}
