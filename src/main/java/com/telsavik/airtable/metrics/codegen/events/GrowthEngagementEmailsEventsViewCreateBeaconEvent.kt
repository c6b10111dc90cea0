/*
 * Packages a view-create event as BeaconEventProperties, turning its four string fields into a map
 * and pairing them with a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsViewCreateBeaconEvent(
  val viewId: String,
  val viewType: String,
  val viewMutability: String,
  val workspaceId: String,
) : BeaconEventProperties {
  /**
   * Keys repeat the field names, and every value is non-null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "viewId" to viewId,
    "viewType" to viewType,
    "viewMutability" to viewMutability,
    "workspaceId" to workspaceId
  )

  override val canonicalEventName: String = "growth.engagementEmails.events.viewCreate"
}
