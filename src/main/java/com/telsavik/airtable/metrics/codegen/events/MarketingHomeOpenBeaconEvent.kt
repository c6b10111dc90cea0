/*
 * Defines the marketing home-open beacon event, whose payload holds one required boolean flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Home open
 *
 * @param isPlatformLaunchV1  (required)
 */
data class MarketingHomeOpenBeaconEvent(
    val isPlatformLaunchV1: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "marketing.home.open"

    /**
     * The flag is required, so its key is always present, including when false; nothing is
     * filtered out.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isPlatformLaunchV1" to isPlatformLaunchV1,
    )
}
