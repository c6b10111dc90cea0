/*
 * Describes the event for clicking to add a sort level in the sort dialog, reporting how many sort
 * levels there are as a one-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSortDialogSortLevelAddClickBeaconEvent(
    public val numberOfSortLevels: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sortDialog.sortLevel.add.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "numberOfSortLevels" to numberOfSortLevels,
    )

}
