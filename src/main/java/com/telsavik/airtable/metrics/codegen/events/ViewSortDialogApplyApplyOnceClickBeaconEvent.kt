package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click the apply once button events.
 *
 * Whenever a user clicks the apply once button in the sort dialog.
 */
data class ViewSortDialogApplyApplyOnceClickBeaconEvent(
    val numberOfSortLevels: Long,
) : BeaconEventProperties {
    /**
     * The doubled "apply" segment is part of the event name; keep it as is.
     */
    override val canonicalEventName = "view.sortDialog.apply.applyOnce.click"

    /**
     * Records how many sort levels were in the dialog when apply once was clicked.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "numberOfSortLevels" to numberOfSortLevels,
        )
    }
}
