package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Timeline: Enter the row add mode.
 */
class TimelineRecordAddBeaconEvent internal constructor(
) : BeaconEventProperties {
    /**
     * Carries no properties, so it relies on the interface's defaults for the payload and optional
     * fields.
     */
    override val canonicalEventName: String = "timeline.record.add"
}
