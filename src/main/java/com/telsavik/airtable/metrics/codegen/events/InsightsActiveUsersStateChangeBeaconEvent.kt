/*
 * Holds two required strings for one beacon event and reports them under a fixed canonical event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The active users insights state was changed
 */
data class InsightsActiveUsersStateChangeBeaconEvent(
  val option: String,
  val insightsPaneOpenSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "insights.activeUsers.state.change"

  /**
   * No field is optional, so the map always holds both entries, with no filtering.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "option" to option,
    "insightsPaneOpenSource" to insightsPaneOpenSource,
  )
}
