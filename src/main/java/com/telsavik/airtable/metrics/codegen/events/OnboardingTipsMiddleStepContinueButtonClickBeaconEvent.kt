/*
 * Records a middle-step continue click; the duration in milliseconds is listed as optional, so
 * toMap leaves it out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingTipsMiddleStepContinueButtonClickBeaconEvent(
    val onboardingState: String,
    val onboardingMsToNextStateOrTip: Long?,
): BeaconEventProperties {
    override val canonicalEventName = "onboardingTips.middleStep.continueButton.click"
    override val optionalFields = listOf(
        "onboardingMsToNextStateOrTip",
    )
    /**
     * For example, a null duration gives one entry and a duration of 2000 gives two, since
     * non-null values always pass the filter.
     */
    override fun toMap() = mapOf(
        "onboardingState" to onboardingState,
        "onboardingMsToNextStateOrTip" to onboardingMsToNextStateOrTip,
    ).filterValues { it != null || "onboardingMsToNextStateOrTip" !in optionalFields }
}
