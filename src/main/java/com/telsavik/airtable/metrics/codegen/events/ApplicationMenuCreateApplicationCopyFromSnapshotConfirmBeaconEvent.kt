/*
 * Describes the confirm step of copying an application from a snapshot, carrying the source and
 * destination workspace IDs under a fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationMenuCreateApplicationCopyFromSnapshotConfirmBeaconEvent(
  val sourceWorkspaceId: String,
  val destinationWorkspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.createApplicationCopyFromSnapshot.confirm"

  /**
   * Map keys are string literals that repeat the property names, so renaming a property alone
   * leaves the reported key unchanged.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "sourceWorkspaceId" to sourceWorkspaceId,
      "destinationWorkspaceId" to destinationWorkspaceId,
  )
}
