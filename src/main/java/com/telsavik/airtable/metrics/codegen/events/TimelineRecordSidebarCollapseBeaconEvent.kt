package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Record sidebar: User collapses the record sidebar.
 */
class TimelineRecordSidebarCollapseBeaconEvent internal constructor(
) : BeaconEventProperties {
    /**
     * No properties and no toMap override, so only this name distinguishes it from the other
     * sidebar events.
     */
    override val canonicalEventName: String = "timeline.recordSidebar.collapse"
}
