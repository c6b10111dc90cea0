/*
 * Defines the load event; each of its two nullable values is dropped from the map when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: liveapp.load
data class LiveappLoadBeaconEvent(
    val liveappJsDownloadMillis: Long?,
    val liveappJsFilename: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("liveappJsDownloadMillis", "liveappJsFilename")
    override val canonicalEventName: String = "liveapp.load"
    
    /**
     * With both values null the result is an empty map; with only the filename set, the map holds
     * that one entry.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "liveappJsDownloadMillis" to liveappJsDownloadMillis,
        "liveappJsFilename" to liveappJsFilename,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
