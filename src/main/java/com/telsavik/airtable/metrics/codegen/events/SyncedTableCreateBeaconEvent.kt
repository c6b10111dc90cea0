/*
 * Beacon event for synced table creation, holding the user, workspace, ownership flag, table id
 * and external table sync ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableCreateBeaconEvent(
  val userId: String,
  val workspaceId: String,
  val isOwner: Boolean,
  val tableId: String,
  val externalTableSyncIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.create"

  /**
   * Every field is non-null, so all five keys are always present.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "userId" to userId,
      "workspaceId" to workspaceId,
      "isOwner" to isOwner,
      "tableId" to tableId,
      "externalTableSyncIds" to externalTableSyncIds,
    )
}
