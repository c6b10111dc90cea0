package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Record sidebar: User performs a drag in the record sidebar.
 */
class TimelineRecordSidebarDragBeaconEvent internal constructor(
) : BeaconEventProperties {
    /**
     * Sidebar drags carry no payload, unlike timeline bar drags, which report drag type and
     * swimlane change.
     */
    override val canonicalEventName: String = "timeline.recordSidebar.drag"
}
