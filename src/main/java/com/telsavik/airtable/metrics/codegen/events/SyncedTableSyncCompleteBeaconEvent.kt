/*
 * Holds a syncedTable.sync.complete event's five values, and toMap returns them as a map whose
 * keys match the property names, in declaration order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableSyncCompleteBeaconEvent(
  val tableId: String,
  val externalTableSyncIds: List<String>,
  val origin: String,
  val isNoOpSync: Boolean,
  val sourceDescriptor: String,
) : BeaconEventProperties {
  override val canonicalEventName = "syncedTable.sync.complete"
  override fun toMap(): Map<String, Any> = buildMap {
    put("tableId", tableId)
    put("externalTableSyncIds", externalTableSyncIds)
    put("origin", origin)
    // Stored as a Boolean value, not as text.
    put("isNoOpSync", isNoOpSync)
    put("sourceDescriptor", sourceDescriptor)
  }
}
