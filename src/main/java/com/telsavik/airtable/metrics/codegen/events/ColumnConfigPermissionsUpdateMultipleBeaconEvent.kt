/*
 * Holds the values of one beacon event and passes them to the BeaconEventProperties contract as a
 * fixed name plus a map of values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigPermissionsUpdateMultipleBeaconEvent(
  val isNonAdjacentSelection: Boolean,
  val columnIds: List<String>,
  val computedColumnCount: Long,
  val externallySyncedNonEditableColumnCount: Long,
  val origin: String
) : BeaconEventProperties {
  override val canonicalEventName = "column.config.permissions.updateMultiple"

  /**
   * Map keys repeat the parameter names exactly, so a parameter left out here never reaches the
   * map.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "isNonAdjacentSelection" to isNonAdjacentSelection,
    "columnIds" to columnIds,
    "computedColumnCount" to computedColumnCount,
    "externallySyncedNonEditableColumnCount" to externallySyncedNonEditableColumnCount,
    "origin" to origin
  )
}
