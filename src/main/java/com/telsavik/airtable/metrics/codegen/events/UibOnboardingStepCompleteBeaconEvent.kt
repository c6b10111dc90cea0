/*
 * Defines a beacon event that pairs a variant with a step name, and toMap returns both as string
 * entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when an onboarding step is completed
 */
data class UibOnboardingStepCompleteBeaconEvent(
    val variant: String,
    val name: String,
) : BeaconEventProperties {
    /**
     * The exposure event has identical fields and keys, so only this name distinguishes the two.
     */
    override val canonicalEventName: String = "uib.onboarding.step.complete"

    override fun toMap(): Map<String, Any> = mapOf("variant" to variant, "name" to name)
}
