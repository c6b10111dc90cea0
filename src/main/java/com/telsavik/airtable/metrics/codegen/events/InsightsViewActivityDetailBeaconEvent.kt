/*
 * Reports opening an insights view-activity detail, where the view id, the page id or both may be
 * missing.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsViewActivityDetailBeaconEvent(
  val viewId: String?,
  val pageId: String?,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "insights.viewActivity.detail"
  /**
   * These names must match the map keys exactly for the filter below. For example, viewId null and
   * pageId "p1" give only pageId and insightsPaneOpenSource.
   */
  override val optionalFields: List<String> = listOf("viewId", "pageId")
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "viewId" to viewId,
    "pageId" to pageId,
    "insightsPaneOpenSource" to insightsPaneOpenSource,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
