/*
 * Carries the identifier of one column as a beacon event and exposes it through toMap as a
 * one-entry map keyed columnId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: column.contextMenu.hide
 */
data class ColumnContextMenuHideBeaconEvent(
    val columnId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "column.contextMenu.hide"

    override fun toMap(): Map<String, Any?> = mapOf(
        "columnId" to columnId,
    )
}
