package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event definitions
 * workspaceSettings.syncIntegrationSettings.submit
 *
 * Fields:
 * - workspaceId (String) - ID of the Workspace.
 * - userId (String) - ID of the User.
 */
public data class WorkspaceSettingsSyncIntegrationSettingsSubmitBeaconEvent(
  val workspaceId: String,
  val userId: String,
) : BeaconEventProperties {

  /**
   * Submit is a separate name from close, so finishing and dismissing the settings are counted
   * apart.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.submit"

  /**
   * The map carries the two identifiers unchanged, with no check that either is nonblank.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "workspaceId" to workspaceId,
      "userId" to userId,
    )
  }
}
