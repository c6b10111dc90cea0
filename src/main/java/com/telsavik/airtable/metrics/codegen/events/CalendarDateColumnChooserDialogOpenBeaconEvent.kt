/*
 * Packages the opening of a date column chooser dialog as a beacon event: a fixed name plus two
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDateColumnChooserDialogOpenBeaconEvent(
  val numEligibleColumns: Long,
  val wasOpenedManually: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.dateColumnChooserDialog.open"

  /**
   * Map keys repeat the property names, and values are never null because the map type is
   * Map<String, Any>.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "numEligibleColumns" to numEligibleColumns,
      "wasOpenedManually" to wasOpenedManually,
  )
}
