/*
 * Declares a beacon event that carries one mode string under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineWidthUpdateBeaconEvent(
    val mode: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.width.update"

    /**
     * The map has one entry, keyed "mode", passed through unchanged.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "mode" to mode
    )
}
