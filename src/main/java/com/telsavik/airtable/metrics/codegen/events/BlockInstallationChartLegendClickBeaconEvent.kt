/*
 * Marks a chart legend click event that carries only its canonical name and declares no
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationChartLegendClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.chart.legend.click"
}
