package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When a user resizes the timeline sidebar, we capture the new width.
 */
data class TimelineSidebarResizeBeaconEvent internal constructor(
    val sidebarWidth: Long
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.sidebar.resize"

    /**
     * Stored as a Long, so the width is sent as a whole number with no unit conversion here.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "sidebarWidth" to sidebarWidth,
    )
}
