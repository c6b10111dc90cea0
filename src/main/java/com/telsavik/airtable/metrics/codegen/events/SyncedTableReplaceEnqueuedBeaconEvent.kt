/*
 * Carries the six values of a syncedTable.replace.enqueued event, and toMap turns them into a map
 * keyed by the property names, in declaration order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableReplaceEnqueuedBeaconEvent(
  val userId: String,
  val workspaceId: String,
  val isOwner: Boolean,
  val applicationId: String,
  val tableId: String,
  val externalTableSyncIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName = "syncedTable.replace.enqueued"
  override fun toMap(): Map<String, Any> = buildMap {
    put("userId", userId)
    put("workspaceId", workspaceId)
    put("isOwner", isOwner)
    put("applicationId", applicationId)
    put("tableId", tableId)
    // The whole list is stored as the value of a single entry.
    put("externalTableSyncIds", externalTableSyncIds)
  }
}
