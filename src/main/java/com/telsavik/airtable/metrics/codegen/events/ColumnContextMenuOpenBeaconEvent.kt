/*
 * Reports opening the column context menu for one or more columns, sending their ids, their types
 * and the origin together in one map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: column.contextMenu.open
 */
data class ColumnContextMenuOpenBeaconEvent(
    val columnIds: List<String>,
    val columnTypes: List<String>,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName = "column.contextMenu.open"

    /**
     * Every key is always present in the map, because none of the three properties is nullable.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnIds" to columnIds,
        "columnTypes" to columnTypes,
        "origin" to origin,
    )
}
