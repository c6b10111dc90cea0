/*
 * Holds the properties of one insights close event and turns them into a map keyed by field name,
 * dropping the open duration when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Insights pane was (attempted to) close
 */
data class InsightsCloseBeaconEvent(
  val insightsPaneOpenSource: String,
  val insightsPaneCloseSource: String,
  val userDidScroll: Boolean,
  val insightsPaneOpenDurationInSecs: Long?,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "insights.close"

  /**
   * For example, with a null duration toMap returns three entries, and with a duration of 12 it
   * returns four.
   */
  override val optionalFields: List<String> = listOf("insightsPaneOpenDurationInSecs")

  // Optional fields without a value are left out
  override fun toMap(): Map<String, Any?> = mapOf(
    "insightsPaneOpenSource" to insightsPaneOpenSource,
    "insightsPaneCloseSource" to insightsPaneCloseSource,
    "userDidScroll" to userDidScroll,
    "insightsPaneOpenDurationInSecs" to insightsPaneOpenDurationInSecs,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
