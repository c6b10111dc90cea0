/*
 * Describes the beacon event for updating a timeline dependency arrow's metadata, carrying both
 * row ids plus dependency type and buffer.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineDependencyArrowUpdateDependencyMetadataBeaconEvent(
    val sourceRowId: String,
    val destinationRowId: String,
    val dependencyType: String,
    val buffer: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.dependencyArrow.updateDependencyMetadata"

    /**
     * The buffer enters the map as its Long value, unconverted, beside the three string entries.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "sourceRowId" to sourceRowId,
        "destinationRowId" to destinationRowId,
        "dependencyType" to dependencyType,
        "buffer" to buffer,
    )
}
