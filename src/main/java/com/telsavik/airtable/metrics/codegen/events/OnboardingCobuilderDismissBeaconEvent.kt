/*
 * Marks the onboarding.cobuilder.dismiss event; it declares no properties, only its canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingCobuilderDismissBeaconEvent() : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.cobuilder.dismiss"

}
