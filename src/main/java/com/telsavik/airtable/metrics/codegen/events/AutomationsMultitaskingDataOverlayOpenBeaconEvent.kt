/*
 * Describes a data overlay open as a beacon event whose four required strings, including the
 * origin, go into a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the data overlay is opened.
 */
data class AutomationsMultitaskingDataOverlayOpenBeaconEvent(
    val originNodeId: String,
    val tableId: String,
    val viewId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.multitasking.dataOverlay.open"

    /**
     * Every key is always present, since none of the four values can be null.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "originNodeId" to originNodeId,
        "tableId" to tableId,
        "viewId" to viewId,
        "origin" to origin,
    )
}
