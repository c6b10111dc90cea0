/*
 * Property-less event for the end step's skip-button click, reported under its canonical name
 * only.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsEndStepSkipButtonClickBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.endStep.skipButton.click"
}
