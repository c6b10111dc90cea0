/*
 * Describes the chart.secondaryYAxis.toggle beacon event, whose toMap sends one entry, the
 * isEnabled flag, under that key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ChartSecondaryYAxisToggleBeaconEvent(
    val isEnabled: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "chart.secondaryYAxis.toggle"

    override fun toMap(): Map<String, Any?> = mapOf("isEnabled" to isEnabled)
}
