/*
 * Reports a search in the insights view activity as two item counts, before and after the search,
 * along with how the pane was opened.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsViewActivitySearchBeaconEvent(
  val insightsPaneOpenSource: String,
  val numUnfilteredItems: Long,
  val numSearchResultItems: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "insights.viewActivity.search"
  /**
   * The counts stay Long values in the map. For example, 40 items narrowed to 3 give
   * numUnfilteredItems 40 and numSearchResultItems 3.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "insightsPaneOpenSource" to insightsPaneOpenSource,
    "numUnfilteredItems" to numUnfilteredItems,
    "numSearchResultItems" to numSearchResultItems,
  )
}
