/*
 * Records one application-invite-link creation event with its workspace and application
 * identifiers, exposing a fixed event name and a two-entry property map whose keys match the
 * property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsCreateApplicationInviteLinkBeaconEvent(
        val workspaceId: String,
        val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
          "growth.engagementEmails.events.createApplicationInviteLink"

  override fun toMap(): Map<String, Any?> = mapOf(
          "workspaceId" to workspaceId,
          "applicationId" to applicationId,
          )
}
