/*
 * Models opening a sidebar results mode as an event carrying one required property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Opening a view of records in the sidebar
 */
data class TimelineRecordSidebarResultsModeOpenBeaconEvent internal constructor(
    val resultsMode: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.recordSidebar.resultsMode.open"

    /**
     * resultsMode is non-null, so this one key is always in the map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "resultsMode" to resultsMode,
    )
}
