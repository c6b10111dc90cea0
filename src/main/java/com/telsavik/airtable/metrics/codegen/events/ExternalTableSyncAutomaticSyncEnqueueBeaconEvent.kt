package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated beacon event properties. Do not edit manually.
 *
 * @param externalTableSyncId - The ID of the external table sync.
 */
data class ExternalTableSyncAutomaticSyncEnqueueBeaconEvent(
    val externalTableSyncId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.automaticSync.enqueue"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "externalTableSyncId" to externalTableSyncId,
        )
    }
}
