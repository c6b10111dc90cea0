package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionReonboardingTutorial.dismiss" Beacon event.
 *
 * User dismisses the re-onboarding tutorial.
 */
class ResurrectionReonboardingTutorialDismissBeaconEvent : BeaconEventProperties {
    /**
     * No constructor fields and no toMap override, so this event sends only its name.
     */
    override val canonicalEventName = "resurrectionReonboardingTutorial.dismiss"
}
