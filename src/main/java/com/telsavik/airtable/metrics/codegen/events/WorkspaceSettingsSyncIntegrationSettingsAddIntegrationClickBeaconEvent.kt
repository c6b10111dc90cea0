package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event definitions
 * workspaceSettings.syncIntegrationSettings.addIntegration.click
 *
 * Fields:
 * - workspaceId (String) - ID of the Workspace.
 * - userId (String) - ID of the User.
 */
public data class WorkspaceSettingsSyncIntegrationSettingsAddIntegrationClickBeaconEvent(
  val workspaceId: String,
  val userId: String,
) : BeaconEventProperties {

  /**
   * The canonical name matches the dotted event name in the header comment; changing it makes
   * these clicks report under a different event.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.addIntegration.click"

  /**
   * Map keys equal the property names and carry both fields with no defaults.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "workspaceId" to workspaceId,
      "userId" to userId,
    )
  }
}
