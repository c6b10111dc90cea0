/*
 * Describes the event for choosing an option on a sort level in the sort dialog, with the new
 * level count, the level's index and its column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSortDialogSortLevelOptionsSelectBeaconEvent(
    public val newNumberOfSortLevels: Long,
    public val index: Long,
    public val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sortDialog.sortLevel.options.select"

    /**
     * The map keys match the property names exactly, and all three values are non-null, so the map
     * always has three entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "newNumberOfSortLevels" to newNumberOfSortLevels,
        "index" to index,
        "columnType" to columnType,
    )

}
