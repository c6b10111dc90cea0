/*
 * Beacon event for a click that deletes a single column, reporting one column id rather than a
 * list.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyUiClickBeaconEvent(
  val columnId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.destroy.ui.click"

  /**
   * The key is singular columnId, not columnIds.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnId" to columnId,
    "origin" to origin,
  )
}
