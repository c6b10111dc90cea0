/*
 * Models a successful source reconfiguration as beacon event properties; the single-entry map
 * carries the sync id under key externalTableSyncId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncReconfigureSourceSuccessBeaconEvent(
    val externalTableSyncId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.reconfigureSource.success"
    override fun toMap(): Map<String, Any?> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
    )
}
