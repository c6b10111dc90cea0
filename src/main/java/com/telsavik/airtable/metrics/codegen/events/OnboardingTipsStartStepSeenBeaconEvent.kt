/*
 * Property-less event for the start step being seen; toMap is inherited from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsStartStepSeenBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.startStep.seen"
}
