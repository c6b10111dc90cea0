/*
 * Carries the onboarding start beacon event. toMap puts the whole list of step names under one key
 * as a single list value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingStartBeaconEvent(
    val onboardingSteps: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String = "onboarding.start"

    override fun toMap(): Map<String, Any> = mapOf(
        "onboardingSteps" to onboardingSteps,
    )
}
