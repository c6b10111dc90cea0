/*
 * Represents the opening of a column-destroy confirmation dialog as a beacon event, whose toMap
 * returns only the origin, under the key origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyUiConfirmationDialogOpenBeaconEvent(
  val origin: String,
) : BeaconEventProperties {

  override val canonicalEventName = "column.destroy.ui.confirmationDialog.open"

  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "origin" to origin,
    )
  }
}
