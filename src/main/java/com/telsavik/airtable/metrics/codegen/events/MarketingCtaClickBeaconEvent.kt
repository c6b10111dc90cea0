package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: CTA click
 *
 * @param hostPage  (required)
 * @param text  (required)
 * @param url  (required)
 * @param shape  (required)
 */
data class MarketingCtaClickBeaconEvent(
    val hostPage: String,
    val text: String,
    val url: String,
    val shape: String,
) : BeaconEventProperties {
    /**
     * All four properties are required and non-null, so each key is always present in the payload.
     */
    override val canonicalEventName: String = "marketing.cta.click"

    /**
     * Map keys must match the event's property names exactly as written.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "hostPage" to hostPage,
        "text" to text,
        "url" to url,
        "shape" to shape,
    )
}
