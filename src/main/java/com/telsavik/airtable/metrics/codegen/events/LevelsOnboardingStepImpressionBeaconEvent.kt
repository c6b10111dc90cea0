/*
 * Defines the impression event for an onboarding step, reporting its fixed event name and a
 * one-entry map holding the step string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: levels.onboarding.step.impression
data class LevelsOnboardingStepImpressionBeaconEvent(
    val step: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "levels.onboarding.step.impression"
    
    override fun toMap(): Map<String, Any?> = mapOf(
        "step" to step,
    )
}
