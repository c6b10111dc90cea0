package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Pricing open
 *
 * @param isPricingV2  (optional)
 */
data class MarketingPricingOpenBeaconEvent(
    val isPricingV2: Boolean?,
) : BeaconEventProperties {
    /**
     * Its only property is nullable, unlike most events in this package.
     */
    override val canonicalEventName: String = "marketing.pricing.open"

    /**
     * The toMap filter drops a null key only when it is listed here, so the names must match
     * exactly.
     */
    override val optionalFields: List<String> = listOf("isPricingV2")

    // Optional fields without a value are left out of the payload.
    override fun toMap(): Map<String, Any?> = mapOf(
        "isPricingV2" to isPricingV2,
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
