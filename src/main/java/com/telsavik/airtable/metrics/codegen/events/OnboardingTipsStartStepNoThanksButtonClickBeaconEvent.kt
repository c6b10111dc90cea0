/*
 * Property-less event for the start step's no-thanks button click; toMap is inherited.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsStartStepNoThanksButtonClickBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.startStep.noThanksButton.click"
}
