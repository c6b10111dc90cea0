/*
 * Describes the beacon event for a gallery search, reporting the query text and how many results
 * it returned.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGallerySearchBeaconEvent(
    val searchQuery: String,
    val resultCount: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.search"

    /**
     * Both values are required, so the map always has these two keys, and resultCount is passed as
     * a Long.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "searchQuery" to searchQuery,
        "resultCount" to resultCount,
    )
}
