package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks an event when a view embed link is created
 */
data class GrowthEngagementEmailsEventsCreateViewEmbedLinkBeaconEvent(
  val workspaceId: String,
  val shareId: String,
) : BeaconEventProperties {
  /**
   * This is the same dotted name format as the other engagement email events, differing only in
   * its last segment.
   */
  override val canonicalEventName: String = "growth.engagementEmails.events.createViewEmbedLink"

  /**
   * The keys are the property names, and shareId is sent next to workspaceId.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "shareId" to shareId
  )
}
