/*
 * Records a saved application description by workspace ID alone.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks an event when an application description is saved.
 */
data class GrowthEngagementEmailsEventsSaveApplicationDescriptionBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.engagementEmails.events.saveApplicationDescription"

  /**
   * Yields a single-entry map keyed by the property name, the sole field of this event.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId
  )
}
