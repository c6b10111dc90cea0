/*
 * Reports hiding several columns at once, and toMap passes the whole columnIds list through as a
 * single map value rather than one entry per column.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: column.contextMenu.hideMultiple
 */
data class ColumnContextMenuHideMultipleBeaconEvent(
    val columnIds: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName = "column.contextMenu.hideMultiple"

    override fun toMap(): Map<String, Any?> = mapOf(
        "columnIds" to columnIds,
    )
}
