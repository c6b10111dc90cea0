/*
 * Describes the block installation duplicated beacon event, naming both the source installation
 * and the new copy alongside the workspace and application IDs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationDuplicatedBeaconEvent(
    val workspaceId: String,
    val applicationId: String,
    val blockInstallationIdToDuplicate: String,
    val newBlockInstallationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.duplicated"

  /**
   * Keys mirror the property names, so the source and new-copy IDs stay distinct entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "applicationId" to applicationId,
      "blockInstallationIdToDuplicate" to blockInstallationIdToDuplicate,
      "newBlockInstallationId" to newBlockInstallationId,
  )
}
