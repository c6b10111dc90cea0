/*
 * Beacon event for an automatic sync being enqueued on a table, carrying the table id and its
 * external table sync ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableAutomaticSyncEnqueueBeaconEvent(
  val tableId: String,
  val externalTableSyncIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.automaticSync.enqueue"

  /**
   * The id list is one map value, not one entry per id.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "tableId" to tableId,
      "externalTableSyncIds" to externalTableSyncIds,
    )
}
