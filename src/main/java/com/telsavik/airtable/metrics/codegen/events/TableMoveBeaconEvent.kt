/*
 * Describes the "table.move" beacon event, which holds a table's former and new index; toMap
 * returns both values under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.move"
 */
data class TableMoveBeaconEvent(
    val formerIndex: Long,
    val index: Long,
) : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.move"

    override fun toMap(): Map<String, Any> {
        // Both values are non-null Longs, so the map is always exactly these two entries.
        return mapOf(
            "formerIndex" to formerIndex,
            "index" to index
        )
    }
}
