/*
 * Reports a successful synced table reconfigure as a beacon event with three settings; toMap
 * builds the full map and then drops an entry only when its value is null and its key is listed
 * optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event for syncedTable.reconfigure.success */
public data class SyncedTableReconfigureSuccessBeaconEvent(
  public val shouldSyncRowDeletions: Boolean,
  public val syncFrequency: String,
  public val editSourceRecordPermissionLevel: String?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.reconfigure.success"

  /**
   * Only keys named here may be dropped from the map when null; a null value under any other key
   * stays in.
   */
  override val optionalFields: List<String> = listOf(
      "editSourceRecordPermissionLevel",
    )

  override fun toMap(): Map<String, Any?> {
    val baseMap = mapOf(
      "shouldSyncRowDeletions" to shouldSyncRowDeletions,
      "syncFrequency" to syncFrequency,
      "editSourceRecordPermissionLevel" to editSourceRecordPermissionLevel
    )
    // Optional fields without a value are left out of the map
    return baseMap.filter { (key, value) -> value != null || !optionalFields.contains(key) }
  }
}
