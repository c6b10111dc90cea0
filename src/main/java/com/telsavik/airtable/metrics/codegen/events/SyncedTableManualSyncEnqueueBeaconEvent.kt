/*
 * Describes the syncedTable.manualSync.enqueue beacon event, which carries only a list of external
 * table sync ids and keeps the interface's default optional fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event for syncedTable.manualSync.enqueue */
public data class SyncedTableManualSyncEnqueueBeaconEvent(
  public val externalTableSyncIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.manualSync.enqueue"

  override val optionalFields: List<String> get() = super.optionalFields

  /**
   * The map key matches the property name, so renaming the property changes the emitted key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "externalTableSyncIds" to externalTableSyncIds
    )
}
