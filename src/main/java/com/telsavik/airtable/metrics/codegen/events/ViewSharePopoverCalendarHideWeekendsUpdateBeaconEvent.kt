/*
 * Builds the beacon event for a hide-weekends change on the calendar share popover.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSharePopoverCalendarHideWeekendsUpdateBeaconEvent(
    val isHidden: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.hideWeekends.update"

    override fun toMap(): Map<String, Any?> {
        // A false flag is still sent, since the map always holds the single "isHidden" entry.
        return mapOf(
            "isHidden" to isHidden,
        )
    }
}
