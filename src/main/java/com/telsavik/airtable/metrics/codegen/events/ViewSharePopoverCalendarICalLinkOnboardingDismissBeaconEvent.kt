/*
 * Reports that the iCal link onboarding was dismissed, tagged with the view type under a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Instrumentation for onboarding dismissed
 */
data class ViewSharePopoverCalendarICalLinkOnboardingDismissBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.calendar.iCalLink.onboarding.dismiss"

    override fun toMap(): Map<String, Any?> {
        // The map has exactly one entry, keyed "viewType", and no field is optional.
        return mapOf(
            "viewType" to viewType,
        )
    }
}
