package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event definitions
 * workspaceSettings.syncIntegrationSettings.confirmDeactivate
 *
 * Fields:
 * - workspaceId (String) - ID of the Workspace.
 * - userId (String) - ID of the User.
 * - dataSourceType (String) - Type of the data source.
 */
public data class WorkspaceSettingsSyncIntegrationSettingsConfirmDeactivateBeaconEvent(
  val workspaceId: String,
  val userId: String,
  val dataSourceType: String,
) : BeaconEventProperties {

  /**
   * The confirmDeactivate name is separate from close and submit, so a confirmed deactivation is
   * counted on its own.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.confirmDeactivate"

  /**
   * dataSourceType is the only field beyond the shared workspaceId and userId; no flag for plan
   * requirements is sent here.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "workspaceId" to workspaceId,
      "userId" to userId,
      "dataSourceType" to dataSourceType,
    )
  }
}
