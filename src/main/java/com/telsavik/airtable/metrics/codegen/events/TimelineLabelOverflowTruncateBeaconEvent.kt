/*
 * Holds the same three fields and map keys as the overflow impression event; only the canonical
 * event name differs, so that name separates the two.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineLabelOverflowTruncateBeaconEvent(
    val visibleColumnCount: Long,
    val isMilestone: Boolean,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.label.overflow.truncate"

    override fun toMap(): Map<String, Any> = mapOf(
        "visibleColumnCount" to visibleColumnCount,
        "isMilestone" to isMilestone,
        "rowId" to rowId,
    )
}
