/*
 * Describes the "table.open" beacon event, which has two nullable properties; toMap builds a map
 * of both and then drops each entry whose value is null and whose key is listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.open"
 */
data class TableOpenBeaconEvent(
    val couldPrefetchHaveBeenUsed: Boolean?,
    val dataLoadDurationMs: Long?
) : BeaconEventProperties {

    /**
     * A key must exactly match its map key in toMap to be dropped when null.
     */
    override val optionalFields: List<String> = listOf(
        "couldPrefetchHaveBeenUsed",
        "dataLoadDurationMs"
    )
    
    override val canonicalEventName: String = "table.open"

    override fun toMap(): Map<String, Any?> {
        // For example, couldPrefetchHaveBeenUsed = true with dataLoadDurationMs = null yields only
        // {couldPrefetchHaveBeenUsed=true}.
        val properties = mapOf(
            "couldPrefetchHaveBeenUsed" to couldPrefetchHaveBeenUsed,
            "dataLoadDurationMs" to dataLoadDurationMs
        )
        
        // Filter out null optional fields
        return properties.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
    }
}
