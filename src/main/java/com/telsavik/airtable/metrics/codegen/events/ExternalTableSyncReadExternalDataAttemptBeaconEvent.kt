/*
 * Records an attempt to read external data for a synced table, carrying the table, sync, origin
 * and data source type under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncReadExternalDataAttemptBeaconEvent(
    val tableId: String,
    val externalTableSyncId: String,
    val origin: String,
    val dataSourceType: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.readExternalData.attempt"

    override fun toMap(): Map<String, Any> {
        // Matches the fail event's keys except errorCode.
        return mapOf("tableId" to tableId, "externalTableSyncId" to externalTableSyncId, "origin" to origin, "dataSourceType" to dataSourceType)
    }
}
