package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When user enables the two-way sync
 *
 * @param origin where the two-way sync is enabled from
 * @param externalTableSyncId the external table sync that has two-way sync enabled
 */
public data class SyncedTableTwoWaySyncEnabledBeaconEvent(
    public val externalTableSyncId: String,
    public val origin: String,
) : BeaconEventProperties {
    /**
     * The dotted name is the event's identity when logged, so renaming it splits its history from
     * the events already sent.
     */
    override val canonicalEventName: String = "syncedTable.twoWaySync.enabled"

    /**
     * Keys match the property names; both values are non-null, so the map never holds null.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "externalTableSyncId" to externalTableSyncId,
        "origin" to origin,
    )
}
