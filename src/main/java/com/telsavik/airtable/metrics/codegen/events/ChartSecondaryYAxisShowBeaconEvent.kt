/*
 * Describes the chart.secondaryYAxis.show beacon event, whose toMap sends the chart type under the
 * key chartType.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ChartSecondaryYAxisShowBeaconEvent(
    val chartType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "chart.secondaryYAxis.show"

    override fun toMap(): Map<String, Any?> = mapOf("chartType" to chartType)
}
