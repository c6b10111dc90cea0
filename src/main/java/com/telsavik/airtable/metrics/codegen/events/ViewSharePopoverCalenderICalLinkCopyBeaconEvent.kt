/*
 * Reports that the iCal link was copied, tagged with the view type under a fixed canonical event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Instrumentation for iCal link copied
 * Copy ical link
 */
data class ViewSharePopoverCalenderICalLinkCopyBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calender.iCalLink.copy"

    override fun toMap(): Map<String, Any?> {
        // The map has exactly one entry, keyed "viewType", and no field is optional.
        return mapOf(
            "viewType" to viewType,
        )
    }
}
