/*
 * Beacon event for opening the confirmation dialog of a multi-column delete, holding the affected
 * column ids and an origin string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyMultipleUiConfirmationDialogOpenBeaconEvent(
  val columnIds: List<String>,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.destroyMultiple.ui.confirmationDialog.open"

  /**
   * Map keys repeat the property names exactly.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIds" to columnIds,
    "origin" to origin,
  )
}
