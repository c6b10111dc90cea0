/*
 * Holds the properties of an external table sync creation and reports them under a fixed event
 * name, as a map keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncCreateBeaconEvent(
    val userId: String,
    val workspaceId: String,
    val isOwner: Boolean,
    val tableId: String,
    val externalTableSyncId: String,
    val didCreateNewApplication: Boolean,
    val dataSourceType: String,
    val convertedExistingTableToSyncedTable: Boolean,
): BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.create"

    override fun toMap(): Map<String, Any> {
        // Map keys spell the property names exactly, and all values are non-null String or
        // Boolean, which Map<String, Any> requires.
        return mapOf("userId" to userId, "workspaceId" to workspaceId, "isOwner" to isOwner, "tableId" to tableId, "externalTableSyncId" to externalTableSyncId, "didCreateNewApplication" to didCreateNewApplication, "dataSourceType" to dataSourceType, "convertedExistingTableToSyncedTable" to convertedExistingTableToSyncedTable)
    }
}
