/*
 * Packages a date column ranges creation as a beacon event carrying user, workspace and ownership
 * details.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDateColumnRangesCreateBeaconEvent(
  val userId: String,
  val workspaceId: String,
  val isOwner: Boolean,
) : BeaconEventProperties {
  /**
   * Declared in the body rather than the constructor, so the data-class equals and toString ignore
   * it.
   */
  override val canonicalEventName: String = "calendar.dateColumnRanges.create"

  override fun toMap(): Map<String, Any> = mapOf(
      "userId" to userId,
      "workspaceId" to workspaceId,
      "isOwner" to isOwner,
  )
}
