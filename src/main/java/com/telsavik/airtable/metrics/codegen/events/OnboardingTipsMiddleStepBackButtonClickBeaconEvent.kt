/*
 * Records a middle-step back click with the onboarding state and an optional duration in
 * milliseconds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingTipsMiddleStepBackButtonClickBeaconEvent(
    val onboardingState: String,
    val onboardingMsToNextStateOrTip: Long?,
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.middleStep.backButton.click"
    override val optionalFields = listOf(
        "onboardingMsToNextStateOrTip",
    )
    /**
     * Drops a value only when it is null and its key is listed as optional: with a null duration
     * the map holds just onboardingState, and with 1500 it holds both.
     */
    override fun toMap() = mapOf(
        "onboardingState" to onboardingState,
        "onboardingMsToNextStateOrTip" to onboardingMsToNextStateOrTip,
    ).filterValues { it != null || "onboardingMsToNextStateOrTip" !in optionalFields }
}
