package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon fired when the timeline is shown, carrying only the visible row count.
 */
data class TimelineImpressionBeaconEvent(
    /** The number of rowIds that are visible when this beacon is emitted. */
    val numVisibleRowIds: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.impression"

    /**
     * A count of zero is still emitted as the value zero.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "numVisibleRowIds" to numVisibleRowIds,
    )
}
