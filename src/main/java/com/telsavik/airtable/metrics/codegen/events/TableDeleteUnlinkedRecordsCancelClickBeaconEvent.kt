/*
 * Beacon event named "table.deleteUnlinkedRecords.cancel.click"; as a data class it compares
 * instances by origin alone, which toMap reports under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableDeleteUnlinkedRecordsCancelClickBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.deleteUnlinkedRecords.cancel.click"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
