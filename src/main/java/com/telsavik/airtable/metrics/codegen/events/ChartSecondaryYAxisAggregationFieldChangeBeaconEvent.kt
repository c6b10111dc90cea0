/*
 * Identifies a chart.secondaryYAxis.aggregation.field.change event by its canonical name alone; it
 * has no fields and does not override toMap().
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ChartSecondaryYAxisAggregationFieldChangeBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "chart.secondaryYAxis.aggregation.field.change"
}
