/*
 * Marks the onboarding.cobuilder.appColorStep.complete event; it declares no properties, only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingCobuilderAppColorStepCompleteBeaconEvent() : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.cobuilder.appColorStep.complete"

}
