/*
 * Holds the fields of one sync-fail event and reports them through BeaconEventProperties as a
 * fixed name and a six-key map, lacking newSyncState and isNoOpSync.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncSyncFailBeaconEvent(
    val externalTableSyncId: String,
    val origin: String,
    val dataSourceType: String,
    val errorCode: String,
    val isTwoWaySynced: Boolean,
    val doesTableHaveSyncedLinkedRecordColumn: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.sync.fail"

    /**
     * All values are non-null types, so every key always appears in the map.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
        "origin" to origin,
        "dataSourceType" to dataSourceType,
        "errorCode" to errorCode,
        "isTwoWaySynced" to isTwoWaySynced,
        "doesTableHaveSyncedLinkedRecordColumn" to doesTableHaveSyncedLinkedRecordColumn,
    )
}
