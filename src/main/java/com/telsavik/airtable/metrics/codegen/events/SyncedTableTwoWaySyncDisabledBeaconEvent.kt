/*
 * Models a syncedTable.twoWaySync.disabled event for a single sync id rather than a list, and
 * toMap returns that id and the origin under their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableTwoWaySyncDisabledBeaconEvent(
  val externalTableSyncId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "syncedTable.twoWaySync.disabled"
  override fun toMap(): Map<String, Any> = buildMap {
    put("externalTableSyncId", externalTableSyncId)
    put("origin", origin)
  }
}
