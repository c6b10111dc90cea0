package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Impression of the sort dialog.
 *
 * Whenever a user sees the sort dialog.
 */
data class ViewSortDialogImpressionBeaconEvent(
    val isUserSelectingFirstColumn: Boolean,
    val numberOfSortLevels: Long,
) : BeaconEventProperties {
    /**
     * Both values are captured once, at the moment the dialog is shown.
     */
    override val canonicalEventName = "view.sortDialog.impression"

    /**
     * The key order here does not matter, since only the map's entries are sent.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "isUserSelectingFirstColumn" to isUserSelectingFirstColumn,
            "numberOfSortLevels" to numberOfSortLevels,
        )
    }
}
