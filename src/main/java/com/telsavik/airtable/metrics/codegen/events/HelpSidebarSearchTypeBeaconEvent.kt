package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A null query is sent without a "query" key, not with a null value.
 */
data class HelpSidebarSearchTypeBeaconEvent(
    val query: String?,
) : BeaconEventProperties {
    /**
     * Lists the keys that toMap drops when their value is null.
     */
    override val optionalFields = listOf("query")
    override val canonicalEventName = "helpSidebar.search.type"

    // Optional fields with null values are left out of the map.
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "query" to query,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
}
