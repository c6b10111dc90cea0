/*
 * Reports that the iCal link onboarding was seen, tagged with the view type under a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Instrumentation for onboarding seen
 */
data class ViewSharePopoverCalendarICalLinkOnboardingImpressionBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.iCalLink.onboarding.impression"

    override fun toMap(): Map<String, Any?> {
        // The map has exactly one entry, keyed "viewType", and no field is optional.
        return mapOf(
            "viewType" to viewType,
        )
    }
}
