package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Link click
 *
 * @param hostPage  (required)
 * @param origin  (required)
 * @param url  (required)
 */
data class MarketingLinkClickBeaconEvent(
    val hostPage: String,
    val origin: String,
    val url: String,
) : BeaconEventProperties {
    /**
     * All three fields are required strings, so none are ever dropped.
     */
    override val canonicalEventName: String = "marketing.link.click"

    /**
     * Keys mirror the property names.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "hostPage" to hostPage,
        "origin" to origin,
        "url" to url,
    )
}
