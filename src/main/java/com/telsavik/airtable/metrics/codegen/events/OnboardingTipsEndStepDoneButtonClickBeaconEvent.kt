/*
 * Property-less event for the end step's done-button click; toMap is inherited from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsEndStepDoneButtonClickBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.endStep.doneButton.click"
}
