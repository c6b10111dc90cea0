/*
 * Reports a change to the share popover's collapse-weekends calendar option with one Boolean
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update collapse weekends
 */
data class ViewSharePopoverCalendarCollapseWeekendsUpdateBeaconEvent(
    val isCollapsed: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.collapseWeekends.update"

    /**
     * isCollapsed goes into the map as a Boolean value.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isCollapsed" to isCollapsed,
    )
}
