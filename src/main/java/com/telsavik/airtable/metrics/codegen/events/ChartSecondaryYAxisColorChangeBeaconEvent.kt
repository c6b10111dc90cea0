/*
 * Identifies a chart.secondaryYAxis.color.change event by name alone; it has no fields and does
 * not override toMap().
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ChartSecondaryYAxisColorChangeBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "chart.secondaryYAxis.color.change"
}
