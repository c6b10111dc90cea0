/*
 * Marks the onboardingChecklist.showFullChecklist.click event; it declares no properties, only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingChecklistShowFullChecklistClickBeaconEvent() : BeaconEventProperties {

    override val canonicalEventName: String = "onboardingChecklist.showFullChecklist.click"

}
