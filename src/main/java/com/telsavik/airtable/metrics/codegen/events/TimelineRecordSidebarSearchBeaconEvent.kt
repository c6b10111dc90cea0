/*
 * Models a sidebar search as an event carrying only the active results mode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Searching in the record sidebar
 */
data class TimelineRecordSidebarSearchBeaconEvent internal constructor(
    val resultsMode: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.recordSidebar.search"

    /**
     * Same one-key map as the results-mode open event; only the event name differs.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "resultsMode" to resultsMode,
    )
}
