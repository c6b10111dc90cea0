/*
 * Beacon event for opening the limit-exceeded dialog of a multi-column delete, with the same three
 * properties as the close event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyMultipleUiLimitExceededDialogOpenBeaconEvent(
  val columnIds: List<String>,
  val columnBulkDeleteLimit: Long,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.destroyMultiple.ui.limitExceededDialog.open"

  /**
   * mapOf keeps insertion order, so the keys come out in constructor order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIds" to columnIds,
    "columnBulkDeleteLimit" to columnBulkDeleteLimit,
    "origin" to origin,
  )
}
