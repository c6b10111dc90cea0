/*
 * Reports a change of option in the insights top-places view, together with how the insights pane
 * was opened, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsTopPlacesStateChangeBeaconEvent(
  val option: String,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "insights.topPlaces.state.change"
  override fun toMap(): Map<String, Any?> = mapOf(
    "option" to option,
    "insightsPaneOpenSource" to insightsPaneOpenSource,
  )
}
