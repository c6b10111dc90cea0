package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event definitions
 * workspaceSettings.syncIntegrationSettings.close
 *
 * Fields:
 * - workspaceId (String) - ID of the Workspace.
 * - userId (String) - ID of the User.
 */
public data class WorkspaceSettingsSyncIntegrationSettingsCloseBeaconEvent(
  val workspaceId: String,
  val userId: String,
) : BeaconEventProperties {

  /**
   * The close name pairs with the open event in this group; keep the two spelled consistently when
   * either one is renamed.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.close"

  /**
   * The map holds only workspaceId and userId, the same two keys as open and submit.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "workspaceId" to workspaceId,
      "userId" to userId,
    )
  }
}
