/*
 * Holds one collaborator activity search event: the pane open source plus counts of all items and
 * of search results.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Search text changed on the collaborator activity pane
 */
data class InsightsCollaboratorActivitySearchBeaconEvent(
  val insightsPaneOpenSource: String,
  val numUnfilteredItems: Long,
  val numSearchResultItems: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "insights.collaboratorActivity.search"

  /**
   * Every field is required, so the map always holds all three entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "insightsPaneOpenSource" to insightsPaneOpenSource,
    "numUnfilteredItems" to numUnfilteredItems,
    "numSearchResultItems" to numSearchResultItems,
  )
}
