/*
 * Property-less event for the end step being seen; toMap is inherited.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingTipsEndStepSeenBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.endStep.seen"
}
