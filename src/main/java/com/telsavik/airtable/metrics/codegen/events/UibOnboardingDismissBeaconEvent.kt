/*
 * Defines a beacon event that carries one variant string, which toMap returns as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when onboarding is dismissed
 */
data class UibOnboardingDismissBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    /**
     * The open event has the same field and key, so only this name distinguishes the two.
     */
    override val canonicalEventName: String = "uib.onboarding.dismiss"

    override fun toMap(): Map<String, Any> = mapOf("variant" to variant)
}
