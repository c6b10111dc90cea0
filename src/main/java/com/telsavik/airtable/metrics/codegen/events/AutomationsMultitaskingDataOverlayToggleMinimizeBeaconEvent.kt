/*
 * Describes minimizing or expanding the data overlay as one beacon event, with a flag telling
 * which happened.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when data overlay is minimized or expanded.
 */
data class AutomationsMultitaskingDataOverlayToggleMinimizeBeaconEvent(
    val tableId: String,
    val viewId: String,
    val isMinimizing: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.multitasking.dataOverlay.toggleMinimize"

    /**
     * The one toggle event covers both directions, and the boolean goes into the map unchanged.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "tableId" to tableId,
        "viewId" to viewId,
        "isMinimizing" to isMinimizing,
    )
}
