/*
 * Marks the onboarding.contactSalesStep.impression event; it declares no properties, only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingContactSalesStepImpressionBeaconEvent() : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.contactSalesStep.impression"

}
