package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Header V3 click
 *
 * @param buttonLabel  (required)
 */
data class MarketingHeaderV3ClickBeaconEvent(
    val buttonLabel: String,
) : BeaconEventProperties {
    /**
     * Uses the marketingHeaderV3 prefix rather than marketing, so it is a separate event
     * namespace.
     */
    override val canonicalEventName: String = "marketingHeaderV3.click"

    /**
     * The key matches the constructor property name and is always sent.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "buttonLabel" to buttonLabel,
    )
}
