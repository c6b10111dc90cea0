/*
 * Records one application-embed-link creation event with its workspace and share identifiers,
 * exposing a fixed event name and a two-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsCreateApplicationEmbedLinkBeaconEvent(
        val workspaceId: String,
        val shareId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
          "growth.engagementEmails.events.createApplicationEmbedLink"

  override fun toMap(): Map<String, Any?> = mapOf(
          "workspaceId" to workspaceId,
          "shareId" to shareId,
          )
}
