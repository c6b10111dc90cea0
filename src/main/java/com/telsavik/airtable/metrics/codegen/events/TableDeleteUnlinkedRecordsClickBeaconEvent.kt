/*
 * Beacon event named "table.deleteUnlinkedRecords.click"; toMap returns a single-entry map pairing
 * the key "origin" with the origin value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableDeleteUnlinkedRecordsClickBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.deleteUnlinkedRecords.click"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
