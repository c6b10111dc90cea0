/*
 * Records the chart type for a chart.primaryYAxis.series.add event and exposes it through toMap()
 * as one entry keyed chartType.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ChartPrimaryYAxisSeriesAddBeaconEvent(
  val chartType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "chart.primaryYAxis.series.add"

  override fun toMap(): Map<String, Any?> = mapOf(
    "chartType" to chartType,
  )
}
