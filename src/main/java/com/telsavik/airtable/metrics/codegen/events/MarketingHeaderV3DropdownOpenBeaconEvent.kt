package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Header V3 dropdown open
 *
 * @param buttonLabel  (required)
 * @param viewport  (required)
 */
data class MarketingHeaderV3DropdownOpenBeaconEvent(
    val buttonLabel: String,
    val viewport: String,
) : BeaconEventProperties {
    /**
     * Dotted name under the marketingHeaderV3 prefix, distinct from the click event.
     */
    override val canonicalEventName: String = "marketingHeaderV3.dropdown.open"

    /**
     * Both fields are required, so the map always holds exactly two entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "buttonLabel" to buttonLabel,
        "viewport" to viewport,
    )
}
