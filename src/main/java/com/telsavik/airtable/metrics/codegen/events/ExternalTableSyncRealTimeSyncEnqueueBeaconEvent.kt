/*
 * Models a real-time sync enqueue as beacon event properties, pairing a constant event name with a
 * two-entry map of the sync id and frequency.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncRealTimeSyncEnqueueBeaconEvent(
    val externalTableSyncId: String,
    val syncFrequency: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.realTimeSync.enqueue"
    override fun toMap(): Map<String, Any?> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
        "syncFrequency" to syncFrequency,
    )
}
