/*
 * Beacon event named timeline.miniDetailView.delete that carries a single row id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineMiniDetailViewDeleteBeaconEvent(
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.miniDetailView.delete"

    /**
     * The block body still returns the same one-entry map an expression body would.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf<String, Any>(
            "rowId" to rowId,
        )
    }
}
