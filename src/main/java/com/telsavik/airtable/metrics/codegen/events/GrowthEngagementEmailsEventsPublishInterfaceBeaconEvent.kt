/*
 * Carries page and workspace IDs for a published interface, exposed through toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks an event when an interface is published
 */
data class GrowthEngagementEmailsEventsPublishInterfaceBeaconEvent(
  val pageId: String,
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.engagementEmails.events.publishInterface"

  /**
   * mapOf keeps insertion order, so pageId comes before workspaceId when iterated.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "pageId" to pageId,
    "workspaceId" to workspaceId
  )
}
