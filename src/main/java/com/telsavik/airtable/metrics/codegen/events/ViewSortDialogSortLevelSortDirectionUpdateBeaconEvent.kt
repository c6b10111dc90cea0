/*
 * Describes the event for changing a sort level's direction in the sort dialog, with the column
 * type and the chosen direction as strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSortDialogSortLevelSortDirectionUpdateBeaconEvent(
    public val columnType: String,
    public val sortDirection: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sortDialog.sortLevel.sortDirection.update"

    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "sortDirection" to sortDirection,
    )

}
