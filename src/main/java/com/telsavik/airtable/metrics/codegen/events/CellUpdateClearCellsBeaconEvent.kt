package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event "cell.update.clearCells".
 *
 * Required properties are enforced via constructor parameters.
 * Use toMap() to convert to a Map for sending to Beacon.
 */
data class CellUpdateClearCellsBeaconEvent(
  /** Required property */
  val numRows: Long,
  /** Required property */
  val numColumns: Long,
  /** Optional property */
  val numExternallySyncedCells: Long?,
  /** Optional property */
  val externalTableSyncIds: List<String>?,
  /** Optional property */
  val applicationSurface: String?,
) : BeaconEventProperties {

  /**
   * Only keys listed here are dropped from toMap() when null, so each name must match its key in
   * toMap() exactly; a misspelled entry would leave a null in the map.
   */
  override val optionalFields = listOf(
    "numExternallySyncedCells",
    "externalTableSyncIds",
    "applicationSurface"
  )

  override val canonicalEventName = "cell.update.clearCells"

  override fun toMap(): Map<String, Any> {
    // The unchecked cast in the return holds because every value left after filtering is non-null;
    // the required Long properties can never be null.
    val props = mapOf(
    "numRows" to numRows,
    "numColumns" to numColumns,
    "numExternallySyncedCells" to numExternallySyncedCells,
    "externalTableSyncIds" to externalTableSyncIds,
    "applicationSurface" to applicationSurface
    )

    // Unset optional properties are left out of the map
    return props.filterNot { it.value == null && optionalFields.contains(it.key) } as Map<String, Any>
  }
}
