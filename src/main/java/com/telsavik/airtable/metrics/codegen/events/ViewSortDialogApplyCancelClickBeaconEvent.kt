package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click the cancel button in the sort dialog.
 *
 * Whenever a user clicks the cancel button to close the sort dialog.
 */
data class ViewSortDialogApplyCancelClickBeaconEvent(
    val numberOfSortLevels: Long,
) : BeaconEventProperties {
    /**
     * The name sits under "apply" even though this records a cancel click, so both share one
     * prefix.
     */
    override val canonicalEventName = "view.sortDialog.apply.cancel.click"

    /**
     * Records the sort level count present when the dialog was cancelled.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "numberOfSortLevels" to numberOfSortLevels,
        )
    }
}
