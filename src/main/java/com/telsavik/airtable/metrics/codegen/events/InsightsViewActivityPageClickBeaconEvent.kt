/*
 * Reports a click on a page in the insights view activity, with the click's origin and how the
 * insights pane was opened.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsViewActivityPageClickBeaconEvent(
  val origin: String,
  val pageId: String,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "insights.viewActivity.page.click"
  /**
   * All three keys are always present, since no field is nullable and nothing is filtered.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "pageId" to pageId,
    "insightsPaneOpenSource" to insightsPaneOpenSource,
  )
}
