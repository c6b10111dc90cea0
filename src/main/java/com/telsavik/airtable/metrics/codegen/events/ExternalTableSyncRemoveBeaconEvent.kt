/*
 * Models removal of an external table sync as beacon event properties: a constant name with no
 * success suffix, and the sync id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncRemoveBeaconEvent(
    val externalTableSyncId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.remove"
    override fun toMap(): Map<String, Any?> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
    )
}
