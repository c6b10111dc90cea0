/*
 * Carries table and workspace IDs for a synced-table creation as a string-keyed property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks an event when a Synced Table is created
 */
data class GrowthEngagementEmailsEventsCreateSyncedTableBeaconEvent(
  val tableId: String,
  val workspaceId: String,
) : BeaconEventProperties {
  /**
   * Body property, so excluded from the generated equals, hashCode and toString.
   */
  override val canonicalEventName: String = "growth.engagementEmails.events.createSyncedTable"

  override fun toMap(): Map<String, Any> = mapOf(
    "tableId" to tableId,
    "workspaceId" to workspaceId
  )
}
