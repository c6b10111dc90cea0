/*
 * Reports one successful external table sync as a beacon event. It pairs a fixed dotted event name
 * with seven sync properties, which toMap turns into a map keyed by string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ExternalTableSyncSyncSuccessBeaconEvent(
    public val externalTableSyncId: String,
    public val origin: String,
    public val dataSourceType: String,
    public val isNoOpSync: Boolean,
    public val isTwoWaySynced: Boolean,
    public val doesTableHaveSyncedLinkedRecordColumn: Boolean,
    public val warningErrorCode: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "externalTableSync.sync.success"

    /**
     * Each key matches its constructor property name, and mapOf keeps this order. All values are
     * non-nullable, which matches the Map<String, Any> return type.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "externalTableSyncId" to externalTableSyncId,
            "origin" to origin,
            "dataSourceType" to dataSourceType,
            "isNoOpSync" to isNoOpSync,
            "isTwoWaySynced" to isTwoWaySynced,
            "doesTableHaveSyncedLinkedRecordColumn" to doesTableHaveSyncedLinkedRecordColumn,
            "warningErrorCode" to warningErrorCode,
        )
}
