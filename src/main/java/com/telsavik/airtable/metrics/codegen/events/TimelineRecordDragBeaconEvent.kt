package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Timeline: User performed a drag on a timeline bar.
 *
 * @property timescale optional; left out of [toMap] when null
 */
data class TimelineRecordDragBeaconEvent internal constructor(
    val dragType: String,
    val didChangeSwimlane: Boolean,
    val timescale: String?
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.record.drag"

    /**
     * Only keys listed here may be dropped from the map when null; unlisted keys stay even if
     * null.
     */
    override val optionalFields: List<String> = listOf(
        "timescale",
    )

    /**
     * With timescale null this yields just dragType and didChangeSwimlane; non-null fields are
     * never filtered.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "dragType" to dragType,
        "didChangeSwimlane" to didChangeSwimlane,
        "timescale" to timescale,
    ).filterNot { it.value == null && it.key in optionalFields }
}
