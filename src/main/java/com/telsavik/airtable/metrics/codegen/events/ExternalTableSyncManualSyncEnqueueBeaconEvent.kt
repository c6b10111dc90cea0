/*
 * Records a manual sync enqueue for one external table sync; the payload has the same two keys as
 * the fallback enqueue event, and only the event name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncManualSyncEnqueueBeaconEvent(
    val externalTableSyncId: String,
    val syncFrequency: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.manualSync.enqueue"

    override fun toMap(): Map<String, Any> {
        return mapOf("externalTableSyncId" to externalTableSyncId, "syncFrequency" to syncFrequency)
    }
}
