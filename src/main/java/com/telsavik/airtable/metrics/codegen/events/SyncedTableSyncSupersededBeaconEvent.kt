/*
 * Models a syncedTable.sync.superseded event with only a table id and an origin, which toMap
 * returns as a two-entry map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableSyncSupersededBeaconEvent(
  val tableId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "syncedTable.sync.superseded"
  override fun toMap(): Map<String, Any> = buildMap {
    put("tableId", tableId)
    put("origin", origin)
  }
}
