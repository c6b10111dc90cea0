/*
 * Describes a data overlay close as a beacon event with a fixed canonical name and two string
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the data overlay is closed.
 */
data class AutomationsMultitaskingDataOverlayCloseBeaconEvent(
    val tableId: String,
    val viewId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.multitasking.dataOverlay.close"

    /**
     * Map keys match the property names exactly.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "tableId" to tableId,
        "viewId" to viewId,
    )
}
