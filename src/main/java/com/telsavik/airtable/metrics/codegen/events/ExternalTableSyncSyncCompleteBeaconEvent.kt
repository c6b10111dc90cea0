/*
 * Holds the fields of one sync-complete event and exposes them to BeaconEventProperties as a fixed
 * event name plus a map keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncSyncCompleteBeaconEvent(
    val externalTableSyncId: String,
    val origin: String,
    val dataSourceType: String,
    val newSyncState: String,
    val errorCode: String,
    val isNoOpSync: Boolean,
    val isTwoWaySynced: Boolean,
    val doesTableHaveSyncedLinkedRecordColumn: Boolean,
) : BeaconEventProperties {
    /**
     * Declared in the body, so it is the same for every instance and stays out of equals, hashCode
     * and copy.
     */
    override val canonicalEventName: String = "externalTableSync.sync.complete"

    override fun toMap(): Map<String, Any> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
        "origin" to origin,
        "dataSourceType" to dataSourceType,
        "newSyncState" to newSyncState,
        "errorCode" to errorCode,
        "isNoOpSync" to isNoOpSync,
        "isTwoWaySynced" to isTwoWaySynced,
        "doesTableHaveSyncedLinkedRecordColumn" to doesTableHaveSyncedLinkedRecordColumn,
    )
}
