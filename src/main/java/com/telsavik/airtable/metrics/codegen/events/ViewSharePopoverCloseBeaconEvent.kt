/*
 * Reports that the share popover was closed, tagged with the view type under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Instrumentation for popover closed
 */
data class ViewSharePopoverCloseBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.close"

    override fun toMap(): Map<String, Any?> {
        // The map always holds the single "viewType" entry.
        return mapOf(
            "viewType" to viewType,
        )
    }
}
