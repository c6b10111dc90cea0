/*
 * Records one comment-row event as immutable data, with a fixed event name and a map of its four
 * properties, including the users watching the row.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsCommentRowBeaconEvent(
        val workspaceId: String,
        val tableId: String,
        val rowId: String,
        val collaboratorUserIdsWatchingRow: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String =
          "growth.engagementEmails.events.commentRow"

  /**
   * Builds a new map on each call, with keys in declaration order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
          "workspaceId" to workspaceId,
          "tableId" to tableId,
          "rowId" to rowId,
          "collaboratorUserIdsWatchingRow" to collaboratorUserIdsWatchingRow,
          )
}
