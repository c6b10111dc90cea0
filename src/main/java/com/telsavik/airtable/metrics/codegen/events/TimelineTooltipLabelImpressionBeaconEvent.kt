/*
 * Declares a beacon event that carries the row id string under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineTooltipLabelImpressionBeaconEvent(
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.tooltip.label.impression"

    /**
     * Only rowId is mapped; the canonical name stays outside the map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "rowId" to rowId
    )
}
