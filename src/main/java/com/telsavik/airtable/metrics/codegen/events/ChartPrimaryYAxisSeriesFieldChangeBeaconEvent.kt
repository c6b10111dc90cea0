/*
 * Identifies a chart.primaryYAxis.series.field.change event by name alone; it has no fields and
 * does not override toMap().
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ChartPrimaryYAxisSeriesFieldChangeBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "chart.primaryYAxis.series.field.change"
}
