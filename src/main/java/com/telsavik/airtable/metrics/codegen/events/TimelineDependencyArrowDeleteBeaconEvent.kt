/*
 * Describes the timeline dependency-arrow delete beacon event, carrying the source and destination
 * row ids; toMap keys mirror the constructor property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineDependencyArrowDeleteBeaconEvent(
    val sourceRowId: String,
    val destinationRowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.dependencyArrow.delete"

    override fun toMap(): Map<String, Any> = mapOf(
        "sourceRowId" to sourceRowId,
        "destinationRowId" to destinationRowId,
    )
}
