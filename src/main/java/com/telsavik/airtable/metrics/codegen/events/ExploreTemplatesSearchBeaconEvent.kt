package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for when a user performs a search on the templates pages.
 */
data class ExploreTemplatesSearchBeaconEvent(
    val searchQuery: String?,
    val resultCount: Long,
) : BeaconEventProperties {
    /**
     * Only keys listed here may be dropped by toMap when their value is null.
     */
    override val optionalFields = listOf("searchQuery")

    /**
     * A null searchQuery leaves the key out, but resultCount is always sent, even when zero.
     */
    override val canonicalEventName = "explore.templates.search"

    // Optional fields without a value are left out.
    override fun toMap(): Map<String, Any?> = mapOf(
        "searchQuery" to searchQuery,
        "resultCount" to resultCount,
    ).filter { !(it.value == null && optionalFields.contains(it.key)) }
}
