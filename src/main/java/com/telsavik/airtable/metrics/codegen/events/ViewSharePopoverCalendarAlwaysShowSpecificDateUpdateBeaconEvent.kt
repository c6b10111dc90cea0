/*
 * Reports an update to the share popover's always-show-specific-date calendar option under a fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update always show specific date
 */
data class ViewSharePopoverCalendarAlwaysShowSpecificDateUpdateBeaconEvent(
    val isSet: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.alwaysShowSpecificDate.update"

    /**
     * The Boolean goes into the map as a Boolean, not as a string.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isSet" to isSet,
    )
}
