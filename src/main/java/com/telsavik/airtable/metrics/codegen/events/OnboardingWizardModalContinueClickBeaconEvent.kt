package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Declares a beacon event that carries only its canonical name and no properties.
 */
class OnboardingWizardModalContinueClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "onboardingWizard.modal.continue.click"
}
