/*
 * Beacon event for submitting the multi-column delete confirmation dialog, with the same
 * properties and map shape as the matching open event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyMultipleUiConfirmationDialogSubmitBeaconEvent(
  val columnIds: List<String>,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.destroyMultiple.ui.confirmationDialog.submit"

  /**
   * columnIds goes into the map as the list itself.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIds" to columnIds,
    "origin" to origin,
  )
}
