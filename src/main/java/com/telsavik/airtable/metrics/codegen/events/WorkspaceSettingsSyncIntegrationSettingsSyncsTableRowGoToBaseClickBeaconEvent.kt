/*
 * Describes one beacon event with four string fields, which toMap puts into a map whose keys match
 * the field names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsSyncIntegrationSettingsSyncsTableRowGoToBaseClickBeaconEvent(
  val workspaceId: String,
  val userId: String,
  val dataSourceType: String,
  val externalTableSyncId: String,
) : BeaconEventProperties {
  /**
   * Fixed for every instance, since it never reads the constructor values.
   */
  override val canonicalEventName: String = "workspaceSettings.syncIntegrationSettings.syncsTable.row.goToBase.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "userId" to userId,
    "dataSourceType" to dataSourceType,
    "externalTableSyncId" to externalTableSyncId,
  )
}
