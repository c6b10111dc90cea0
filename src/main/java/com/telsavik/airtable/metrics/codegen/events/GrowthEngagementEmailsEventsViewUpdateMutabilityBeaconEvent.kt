/*
 * Packages a view-mutability change as BeaconEventProperties, turning the actor, the ownership
 * flag, and the old and new mutability into a name-keyed map with a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsViewUpdateMutabilityBeaconEvent(
  val userId: String,
  val workspaceId: String,
  val isOwner: Boolean,
  val viewId: String,
  val type: String,
  val oldViewMutability: String,
  val newViewMutability: String,
) : BeaconEventProperties {
  /**
   * isOwner goes in as a Boolean, so the map holds mixed value types.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "userId" to userId,
    "workspaceId" to workspaceId,
    "isOwner" to isOwner,
    "viewId" to viewId,
    "type" to type,
    "oldViewMutability" to oldViewMutability,
    "newViewMutability" to newViewMutability
  )

  override val canonicalEventName: String = "growth.engagementEmails.events.viewUpdateMutability"
}
