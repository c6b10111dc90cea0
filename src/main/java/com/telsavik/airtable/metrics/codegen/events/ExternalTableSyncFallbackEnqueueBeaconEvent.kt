/*
 * Records a fallback enqueue for one external table sync, reporting its id and sync frequency
 * under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncFallbackEnqueueBeaconEvent(
    val externalTableSyncId: String,
    val syncFrequency: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.fallback.enqueue"

    override fun toMap(): Map<String, Any> {
        // Keys match the property names.
        return mapOf("externalTableSyncId" to externalTableSyncId, "syncFrequency" to syncFrequency)
    }
}
