/*
 * Reports that a timeline arrow was shown, with its direction, its row ID and how many entries sit
 * in the lane's row.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class TimelineArrowImpressionBeaconEvent(
    val direction: String,
    val entriesInLaneRowCount: Long,
    val rowId: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    override val canonicalEventName: kotlin.String = "timeline.arrow.impression"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    /**
     * The Long count is boxed into the Any? values. Entries come out in the listed order:
     * direction, entriesInLaneRowCount, rowId.
     */
    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "direction" to direction,
        "entriesInLaneRowCount" to entriesInLaneRowCount,
        "rowId" to rowId,
    )
}
