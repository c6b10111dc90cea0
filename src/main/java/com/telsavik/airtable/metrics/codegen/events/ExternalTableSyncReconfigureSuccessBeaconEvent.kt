/*
 * Models a successful reconfiguration as beacon event properties, with a constant name and a
 * one-entry map keyed by externalTableSyncId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncReconfigureSuccessBeaconEvent(
    val externalTableSyncId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.reconfigure.success"
    override fun toMap(): Map<String, Any?> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
    )
}
