/*
 * Reports an update to the calendar view expansion height in the share popover under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update calendar view expansion height
 */
data class ViewSharePopoverCalendarCalendarViewExpansionHeightUpdateBeaconEvent(
    val calendarViewExpansionHeight: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.calendarViewExpansionHeight.update"

    /**
     * The height is held and passed on as a String, not a number, so its format comes from the
     * caller.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "calendarViewExpansionHeight" to calendarViewExpansionHeight,
    )
}
