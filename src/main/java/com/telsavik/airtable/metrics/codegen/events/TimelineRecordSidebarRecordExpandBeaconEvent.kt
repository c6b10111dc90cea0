package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Intentionally expanding a single row to open it in the sidebar
 */
data class TimelineRecordSidebarRecordExpandBeaconEvent internal constructor(
    val resultsMode: String,
    val rowId: String
) : BeaconEventProperties {
    /**
     * Both fields are non-null and no optional fields are declared, so toMap always has exactly
     * two keys.
     */
    override val canonicalEventName: String = "timeline.recordSidebar.record.expand"

    override fun toMap(): Map<String, Any?> = mapOf(
        "resultsMode" to resultsMode,
        "rowId" to rowId,
    )
}
