/*
 * Describes the connect variant of the synced foreign key column update event, carrying only the
 * column, table and foreign table identifiers.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnUpdateToSyncedForeignKeyColumnConnectBeaconEvent(
    val columnId: String,
    val tableId: String,
    val foreignTableId: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "column.updateToSyncedForeignKeyColumn.connect"

    override fun toMap() = mapOf(
        "columnId" to columnId,
        "tableId" to tableId,
        "foreignTableId" to foreignTableId,
        )
}
