/*
 * Records one at-mention-in-comment event as immutable data, with a fixed event name and a map of
 * its four properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsAtMentionInCommentBeaconEvent(
        val workspaceId: String,
        val tableId: String,
        val rowId: String,
        val mentionedUserIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String =
          "growth.engagementEmails.events.atMentionInComment"

  /**
   * Keys mirror the property names, and an empty mentionedUserIds list is kept in the map rather
   * than dropped.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
          "workspaceId" to workspaceId,
          "tableId" to tableId,
          "rowId" to rowId,
          "mentionedUserIds" to mentionedUserIds,
          )
}
