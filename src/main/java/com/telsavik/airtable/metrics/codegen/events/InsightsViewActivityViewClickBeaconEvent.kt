/*
 * Reports a click on a view in the insights view activity, with the click's origin and how the
 * insights pane was opened.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsViewActivityViewClickBeaconEvent(
  val origin: String,
  val viewId: String,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "insights.viewActivity.view.click"
  /**
   * All three keys are always present, since no field is nullable and nothing is filtered.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "viewId" to viewId,
    "insightsPaneOpenSource" to insightsPaneOpenSource,
  )
}
