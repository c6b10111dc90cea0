package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event definitions
 * workspaceSettings.syncIntegrationSettings.open
 *
 * Fields:
 * - workspaceId (String) - ID of the Workspace.
 * - userId (String) - ID of the User.
 */
public data class WorkspaceSettingsSyncIntegrationSettingsOpenBeaconEvent(
  val workspaceId: String,
  val userId: String,
) : BeaconEventProperties {

  /**
   * The open name marks the start of the settings flow that ends with submit or close.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.open"

  /**
   * The map keys equal the field names, so renaming a property without editing this map leaves the
   * keys unchanged.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "workspaceId" to workspaceId,
      "userId" to userId,
    )
  }
}
