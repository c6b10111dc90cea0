/*
 * Declares a beacon event that carries only its canonical name and adds no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsStartStepStartButtonClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.startStep.startButton.click"
}
