package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks an event when a table description is saved.
 */
data class GrowthEngagementEmailsEventsSaveTableDescriptionBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  /**
   * This follows the application description event's name pattern but ends with
   * saveTableDescription.
   */
  override val canonicalEventName: String = "growth.engagementEmails.events.saveTableDescription"

  /**
   * As with the application description event, the map has a single workspaceId entry and no table
   * id.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId
  )
}
