/*
 * Beacon event for a successful multi-column delete from the UI, with the deleted column ids and
 * the origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyMultipleUiSuccessBeaconEvent(
  val columnIds: List<String>,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.destroyMultiple.ui.success"

  /**
   * Unlike the limit-exceeded events, this map has no limit entry.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIds" to columnIds,
    "origin" to origin,
  )
}
