/*
 * Records that a middle step was seen, reporting only the onboarding state, which is required and
 * never filtered out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingTipsMiddleStepSeenBeaconEvent(
    val onboardingState: String,
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.middleStep.seen"
    override fun toMap() = mapOf(
        "onboardingState" to onboardingState,
    )
}
