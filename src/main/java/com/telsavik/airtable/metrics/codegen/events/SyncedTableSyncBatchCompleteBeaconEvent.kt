/*
 * Holds a syncedTable.sync.batchComplete event's table id, sync ids and origin, and toMap returns
 * them as a three-entry map keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableSyncBatchCompleteBeaconEvent(
  val tableId: String,
  val externalTableSyncIds: List<String>,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "syncedTable.sync.batchComplete"
  override fun toMap(): Map<String, Any> = buildMap {
    put("tableId", tableId)
    put("externalTableSyncIds", externalTableSyncIds)
    put("origin", origin)
  }
}
