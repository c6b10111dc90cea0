/*
 * Declares a beacon event that carries only its fixed canonical name, with no constructor
 * parameters or properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsStartStepTemplateTourPlayVideoClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.startStep.templateTour.playVideo.click"
}
