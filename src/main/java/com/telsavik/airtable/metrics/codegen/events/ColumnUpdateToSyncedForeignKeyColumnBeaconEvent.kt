/*
 * Describes a beacon event for a column update to a synced foreign key column, holding five
 * required string identifiers.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnUpdateToSyncedForeignKeyColumnBeaconEvent(
    val columnId: String,
    val tableId: String,
    val foreignTableId: String,
    val syncSourceTableId: String,
    val externalTableSyncId: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "column.updateToSyncedForeignKeyColumn"

    /**
     * Map keys match the property names exactly, and every field appears because none is nullable.
     */
    override fun toMap() = mapOf(
        "columnId" to columnId,
        "tableId" to tableId,
        "foreignTableId" to foreignTableId,
        "syncSourceTableId" to syncSourceTableId,
        "externalTableSyncId" to externalTableSyncId,
        )
}
