/*
 * Carries workspace, table, view and form-creator IDs for a form's first submission as a
 * four-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks an event when a form receives its first submission
 */
data class GrowthEngagementEmailsEventsSubmitFirstFormSubmissionBeaconEvent(
  val workspaceId: String,
  val tableId: String,
  val viewId: String,
  val formCreatorUserId: String,
) : BeaconEventProperties {
  /**
   * Fixed per class and outside the constructor, so it plays no part in equality.
   */
  override val canonicalEventName: String = "growth.engagementEmails.events.submitFirstFormSubmission"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "tableId" to tableId,
    "viewId" to viewId,
    "formCreatorUserId" to formCreatorUserId
  )
}
