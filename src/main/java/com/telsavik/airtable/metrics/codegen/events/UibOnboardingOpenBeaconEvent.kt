/*
 * Defines a beacon event that carries one variant string, which toMap returns under the key
 * variant.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when onboarding is opened
 */
data class UibOnboardingOpenBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.onboarding.open"

    override fun toMap(): Map<String, Any> = mapOf("variant" to variant)
}
