/*
 * Builds the clipboard.fill beacon event with the same six properties as a cut, leaving out of
 * toMap any of the three nullable extras that is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ClipboardFillBeaconEvent(
    val viewType: String,
    val numRows: Long,
    val numColumns: Long,
    val numExternallySyncedCells: Long?,
    val externalTableSyncIds: List<String>?,
    val applicationSurface: String?,
) : BeaconEventProperties {
    /**
     * The filter in toMap looks keys up in this list, so each name must match a toMap key exactly
     * or a null value for it stays in the map.
     */
    override val optionalFields: List<String> = listOf(
        "numExternallySyncedCells",
        "externalTableSyncIds",
        "applicationSurface",
    )

    override val canonicalEventName: String
        get() = "clipboard.fill"

    /**
     * With both sync fields null, four keys remain.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "numRows" to numRows,
        "numColumns" to numColumns,
        "numExternallySyncedCells" to numExternallySyncedCells,
        "externalTableSyncIds" to externalTableSyncIds,
        "applicationSurface" to applicationSurface,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
