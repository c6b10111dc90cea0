/*
 * Describes the event for reordering sort levels in the sort dialog, reporting only how many
 * levels there are.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSortDialogSortLevelsReorderBeaconEvent(
    public val numberOfSortLevels: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sortDialog.sortLevels.reorder"

    /**
     * The map always has one entry, keyed by the property name.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "numberOfSortLevels" to numberOfSortLevels,
    )

}
