package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Changing which view of records the reader is in the sidebar
 */
data class TimelineRecordSidebarResultsModeUpdateBeaconEvent internal constructor(
    val oldResultsMode: String,
    val newResultsMode: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.recordSidebar.resultsMode.update"

    /**
     * Both modes are sent even when equal; nothing here checks that the mode actually changed.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oldResultsMode" to oldResultsMode,
        "newResultsMode" to newResultsMode,
    )
}
