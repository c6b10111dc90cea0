/*
 * Property-less event for playing the end step's template tour video; only the name is overridden.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsEndStepTemplateTourPlayVideoClickBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.endStep.templateTour.playVideo.click"
}
