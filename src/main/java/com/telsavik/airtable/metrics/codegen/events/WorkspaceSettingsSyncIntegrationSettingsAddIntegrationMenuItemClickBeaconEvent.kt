package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event definitions
 * workspaceSettings.syncIntegrationSettings.addIntegration.menuItem.click
 *
 * Fields:
 * - workspaceId (String) - ID of the Workspace.
 * - userId (String) - ID of the User.
 * - dataSourceType (String) - Type of the data source.
 * - isPlanRequirementMet (Boolean) - Whether the plan requirement is met.
 */
public data class WorkspaceSettingsSyncIntegrationSettingsAddIntegrationMenuItemClickBeaconEvent(
  val workspaceId: String,
  val userId: String,
  val dataSourceType: String,
  val isPlanRequirementMet: Boolean,
) : BeaconEventProperties {

  /**
   * The name adds menuItem under addIntegration, so these clicks stay separate from the plain
   * addIntegration click event.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.addIntegration.menuItem.click"

  /**
   * The isPlanRequirementMet value goes into the map as a Boolean, not a string; dataSourceType
   * passes through unchanged, so empty values are still sent.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "workspaceId" to workspaceId,
      "userId" to userId,
      "dataSourceType" to dataSourceType,
      "isPlanRequirementMet" to isPlanRequirementMet,
    )
  }
}
