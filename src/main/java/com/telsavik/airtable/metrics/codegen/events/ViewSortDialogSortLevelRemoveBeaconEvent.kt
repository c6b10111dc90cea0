/*
 * Describes the event for removing a sort level in the sort dialog, with the column type, the
 * removed level's index and the number of levels left afterwards.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSortDialogSortLevelRemoveBeaconEvent(
    public val columnType: String,
    public val removedSortLevelIndex: Long,
    public val newNumberOfSortLevels: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sortDialog.sortLevel.remove"

    /**
     * The map holds every property, because none of the three can be null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "removedSortLevelIndex" to removedSortLevelIndex,
        "newNumberOfSortLevels" to newNumberOfSortLevels,
    )

}
