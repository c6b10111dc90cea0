/*
 * Beacon event named "table.deleteUnlinkedRecords.confirm.click"; the origin string is its one
 * property, emitted by toMap under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableDeleteUnlinkedRecordsConfirmClickBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.deleteUnlinkedRecords.confirm.click"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
