/*
 * Describes a data overlay resize as a beacon event that reports the table, view and new overlay
 * size.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when data overlay is resized.
 */
data class AutomationsMultitaskingDataOverlayResizeBeaconEvent(
    val tableId: String,
    val viewId: String,
    val newWidth: Long,
    val newHeight: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.multitasking.dataOverlay.resize"

    /**
     * Width and height go into the map as Long numbers, not strings.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "tableId" to tableId,
        "viewId" to viewId,
        "newWidth" to newWidth,
        "newHeight" to newHeight,
    )
}
