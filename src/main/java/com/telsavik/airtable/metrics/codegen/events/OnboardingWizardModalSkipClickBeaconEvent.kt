package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Declares a beacon event holding just its canonical name and no properties.
 */
class OnboardingWizardModalSkipClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "onboardingWizard.modal.skip.click"
}
