/*
 * Describes an outlink click as a beacon event whose origin node and view ids may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when an outlink is clicked.
 */
data class AutomationsMultitaskingOutlinkClickBeaconEvent(
    val originNodeId: String?,
    val tableId: String,
    val viewId: String?,
    val origin: String,
) : BeaconEventProperties {
    /**
     * Names the keys that toMap may drop when their value is null.
     */
    override val optionalFields: List<String> = listOf("originNodeId", "viewId")
    override val canonicalEventName: String = "automations.multitasking.outlink.click"

    override fun toMap(): Map<String, Any?> {
        val properties = mapOf(
            "originNodeId" to originNodeId,
            "tableId" to tableId,
            "viewId" to viewId,
            "origin" to origin,
        )
        // A key stays if its value is non-null or it is not optional, so a null viewId is dropped.
        return properties.filterKeys { key ->
            properties[key] != null || !optionalFields.contains(key)
        }
    }
}
