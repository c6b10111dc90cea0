/*
 * Beacon event carrying two Long counts, of new and of existing linked tables, for synced tables
 * created with foreign key columns.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableCreateCreateSyncedTablesWithForeignKeyColumnsBeaconEvent(
  val numNewLinkedTables: Long,
  val numExistingLinkedTables: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.create.createSyncedTablesWithForeignKeyColumns"

  /**
   * The counts go into the map as Long values, with no conversion.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "numNewLinkedTables" to numNewLinkedTables,
      "numExistingLinkedTables" to numExistingLinkedTables,
    )
}
