package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Opening the timeline row expanded in the sidebar
 */
class TimelineRecordSidebarExpandBeaconEvent internal constructor(
) : BeaconEventProperties {
    /**
     * Distinct from the record expand event, which names a single row; this one carries no row.
     */
    override val canonicalEventName: String = "timeline.recordSidebar.expand"
}
