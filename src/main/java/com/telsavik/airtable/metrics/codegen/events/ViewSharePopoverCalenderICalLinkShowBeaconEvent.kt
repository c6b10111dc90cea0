/*
 * Reports that the iCal link was shown, tagged with the view type under a fixed canonical event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Instrumentation for iCal link shown
 * See iCal link
 */
data class ViewSharePopoverCalenderICalLinkShowBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calender.iCalLink.show"

    override fun toMap(): Map<String, Any?> {
        // The map has exactly one entry, keyed "viewType", and no field is optional.
        return mapOf(
            "viewType" to viewType,
        )
    }
}
