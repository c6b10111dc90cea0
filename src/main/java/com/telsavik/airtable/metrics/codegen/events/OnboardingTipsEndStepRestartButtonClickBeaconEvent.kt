/*
 * Property-less event for the end step's restart-button click, using the inherited toMap
 * unchanged.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsEndStepRestartButtonClickBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.endStep.restartButton.click"
}
