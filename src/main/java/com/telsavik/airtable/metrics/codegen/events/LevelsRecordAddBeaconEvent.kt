/*
 * Defines the record-add event; toMap always returns two entries, the level number and the origin
 * string, since neither value can be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: levels.record.add
data class LevelsRecordAddBeaconEvent(
    val level: Long,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "levels.record.add"
    
    override fun toMap(): Map<String, Any?> = mapOf(
        "level" to level,
        "origin" to origin,
    )
}
