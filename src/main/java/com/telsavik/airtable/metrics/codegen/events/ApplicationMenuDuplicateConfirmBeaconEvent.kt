/*
 * Records a confirmed application duplicate, with flags for copying rows and comments plus the
 * destination and source workspace IDs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationMenuDuplicateConfirmBeaconEvent(
  val rowsAreDuplicated: Boolean,
  val commentsAreDuplicated: Boolean,
  val destinationWorkspaceId: String,
  val sourceWorkspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.duplicate.confirm"

  /**
   * The map holds all four properties; Kotlin's mapOf keeps insertion order, so a consumer
   * iterating it sees the rows and comments flags first, then the destination and source workspace
   * IDs.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "rowsAreDuplicated" to rowsAreDuplicated,
      "commentsAreDuplicated" to commentsAreDuplicated,
      "destinationWorkspaceId" to destinationWorkspaceId,
      "sourceWorkspaceId" to sourceWorkspaceId,
  )
}
