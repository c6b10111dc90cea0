/*
 * Marks the onboarding.cobuilder.impression event; it declares no properties, only its canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingCobuilderImpressionBeaconEvent() : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.cobuilder.impression"

}
