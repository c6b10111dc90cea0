/*
 * Beacon event for synced table creation with native linked record columns, reporting three Long
 * counts: tables, foreign key columns and links to existing tables.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SyncedTableCreateWithNativeLinkedRecordColumnsBeaconEvent(
  val numTables: Long,
  val numForeignKeyColumns: Long,
  val numLinksToExistingTables: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.createWithNativeLinkedRecordColumns"

  /**
   * Each map key matches the name of its property.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "numTables" to numTables,
      "numForeignKeyColumns" to numForeignKeyColumns,
      "numLinksToExistingTables" to numLinksToExistingTables,
    )
}
