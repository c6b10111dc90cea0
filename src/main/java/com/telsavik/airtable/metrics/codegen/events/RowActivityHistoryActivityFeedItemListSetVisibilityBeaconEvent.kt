/*
 * Represents one collapse or expand of the activity feed item list as a beacon event, with a
 * dotted event name and a single property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracking user collapse/expand of the activity feed item list.
 */
public data class RowActivityHistoryActivityFeedItemListSetVisibilityBeaconEvent(
  public val shouldCollapse: Boolean,
) : BeaconEventProperties {
  public override val canonicalEventName: String =
      "row.activityHistory.activityFeedItemList.setVisibility"

  public override fun toMap(): Map<String, Any?> = mapOf(
    "shouldCollapse" to shouldCollapse,
  )
}
