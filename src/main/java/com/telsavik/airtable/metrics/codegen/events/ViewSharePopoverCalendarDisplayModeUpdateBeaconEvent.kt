/*
 * Reports a calendar display mode update from the share popover, passing the mode through
 * unvalidated as a String under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update display mode
 */
data class ViewSharePopoverCalendarDisplayModeUpdateBeaconEvent(
    val displayMode: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.displayMode.update"

    override fun toMap(): Map<String, Any?> = mapOf(
        "displayMode" to displayMode,
    )
}
