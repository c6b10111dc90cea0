/*
 * Beacon event for closing the dialog shown when a multi-column delete exceeds the bulk delete
 * limit, reporting the ids, the limit and the origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyMultipleUiLimitExceededDialogCloseBeaconEvent(
  val columnIds: List<String>,
  val columnBulkDeleteLimit: Long,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.destroyMultiple.ui.limitExceededDialog.close"

  /**
   * The limit goes in unchanged as a Long.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIds" to columnIds,
    "columnBulkDeleteLimit" to columnBulkDeleteLimit,
    "origin" to origin,
  )
}
