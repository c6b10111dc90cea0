/*
 * Carries one beacon event whose toMap returns three strings and one Boolean under keys matching
 * the field names, so each value keeps its own type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsSyncIntegrationSettingsToggleBeaconEvent(
  val workspaceId: String,
  val userId: String,
  val isCurrentlyEnabled: Boolean,
  val dataSourceType: String,
) : BeaconEventProperties {
  /**
   * The name is the same for every instance, whatever the flag holds.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.toggle"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "userId" to userId,
    "isCurrentlyEnabled" to isCurrentlyEnabled,
    "dataSourceType" to dataSourceType,
  )
}
