/*
 * Models a successful reauthentication as beacon event properties whose map holds only the sync id
 * under its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncReauthenticateSuccessBeaconEvent(
    val externalTableSyncId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.reauthenticate.success"
    override fun toMap(): Map<String, Any?> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
    )
}
