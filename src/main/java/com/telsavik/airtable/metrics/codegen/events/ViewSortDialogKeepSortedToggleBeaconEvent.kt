package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Toggle keep sorted events.
 *
 * Whenever a user toggles keep sorted in the sort dialog.
 */
data class ViewSortDialogKeepSortedToggleBeaconEvent(
    val numberOfSortLevels: Long,
    val shouldKeepSorted: Boolean,
) : BeaconEventProperties {
    /**
     * Emitted on every toggle, so repeated toggles produce repeated events.
     */
    override val canonicalEventName = "view.sortDialog.keepSorted.toggle"

    /**
     * The new toggle state is sent together with the sort level count.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "numberOfSortLevels" to numberOfSortLevels,
            "shouldKeepSorted" to shouldKeepSorted,
        )
    }
}
