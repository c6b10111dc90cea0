package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionReonboardingTutorial.view" Beacon event.
 *
 * User sees the re-onboarding tutorial.
 */
class ResurrectionReonboardingTutorialViewBeaconEvent : BeaconEventProperties {
    /**
     * The view event mirrors dismiss: no properties, only the name.
     */
    override val canonicalEventName = "resurrectionReonboardingTutorial.view"
}
