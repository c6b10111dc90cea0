/*
 * Describes the timeline label overflow impression beacon event, carrying the visible column
 * count, a milestone flag and the row id, each copied into toMap under its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineLabelOverflowImpressionBeaconEvent(
    val visibleColumnCount: Long,
    val isMilestone: Boolean,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.label.overflow.impression"

    override fun toMap(): Map<String, Any> = mapOf(
        "visibleColumnCount" to visibleColumnCount,
        "isMilestone" to isMilestone,
        "rowId" to rowId,
    )
}
