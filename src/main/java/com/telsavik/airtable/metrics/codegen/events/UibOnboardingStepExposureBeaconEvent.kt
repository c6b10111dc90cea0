/*
 * Defines a beacon event that carries a variant and a step name, and toMap returns both in
 * declaration order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * uib.onboarding.step.exposure
 */
data class UibOnboardingStepExposureBeaconEvent(
    val variant: String,
    val name: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.onboarding.step.exposure"

    override fun toMap(): Map<String, Any> = mapOf("variant" to variant, "name" to name)
}
