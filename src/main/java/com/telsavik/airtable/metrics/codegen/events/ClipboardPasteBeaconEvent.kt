/*
 * Holds the properties of one paste event and turns them into a name-to-value map under the event
 * name clipboard.paste. The four non-nullable values always appear in the map, while the three
 * nullable ones are left out when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ClipboardPasteBeaconEvent(
    val viewType: String,
    val pasteType: String,
    val numRows: Long,
    val numColumns: Long,
    val numExternallySyncedCells: Long?,
    val externalTableSyncIds: List<String>?,
    val applicationSurface: String?
) : BeaconEventProperties {
    /**
     * Names the map keys that may be dropped when null; these must match the keys built in toMap
     * for the filter to apply.
     */
    override val optionalFields: List<String> = listOf(
    "numExternallySyncedCells",
    "externalTableSyncIds",
    "applicationSurface"
)

    override val canonicalEventName: String = "clipboard.paste"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf(
            "viewType" to this.viewType,
            "pasteType" to this.pasteType,
            "numRows" to this.numRows,
            "numColumns" to this.numColumns,
            "numExternallySyncedCells" to this.numExternallySyncedCells,
            "externalTableSyncIds" to this.externalTableSyncIds,
            "applicationSurface" to this.applicationSurface
        )
        // A key is removed only when its value is null and it is in optionalFields, so
        // numExternallySyncedCells = null disappears while 0 stays.
        return allProperties.filterNot { (key, value) ->
            value == null && this.optionalFields.contains(key)
        }
    }
}
