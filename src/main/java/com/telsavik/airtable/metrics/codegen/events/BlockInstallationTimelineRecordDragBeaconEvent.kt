/*
 * Wraps the dragType of a blockInstallation.timeline.record.drag event and returns it as a
 * one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationTimelineRecordDragBeaconEvent(
    val dragType: String
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.timeline.record.drag"

    override fun toMap(): Map<String, Any?> = mapOf(
        "dragType" to dragType,
    )
}
