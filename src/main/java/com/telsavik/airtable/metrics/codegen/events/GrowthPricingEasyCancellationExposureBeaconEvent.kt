package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired on exposure to easy cancellation.
 *
 * @property isQualified True if the user qualifies for easy cancellation, false
 *   otherwise.
 * @property zipCode The user's postal code.
 */
public data class GrowthPricingEasyCancellationExposureBeaconEvent(
    public val isQualified: Boolean,
    public val zipCode: String,
) : BeaconEventProperties {
    /**
     * A single event covers both outcomes; isQualified separates qualified from unqualified
     * exposures.
     */
    override val canonicalEventName: String = "growth.pricing.easyCancellation.exposure"

    /**
     * isQualified is sent as a Boolean, not a string, so the map value type differs by key.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isQualified" to isQualified,
        "zipCode" to zipCode,
    )
}
