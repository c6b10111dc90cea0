/*
 * Declares a beacon event that pairs the previous and the new timescale strings under a fixed
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineTimescaleUpdateBeaconEvent(
    val oldTimescale: String,
    val newTimescale: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.timescale.update"

    /**
     * Both values are keyed by their property names, and mapOf keeps old before new in iteration
     * order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oldTimescale" to oldTimescale, "newTimescale" to newTimescale
    )
}
