/*
 * Packages hiding weekends in week display mode as a beacon event that carries the display mode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDisplayModeWeekWeekendsHideBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  /**
   * Constant for each class and left out of copy and equality.
   */
  override val canonicalEventName: String = "calendar.displayMode.week.weekends.hide"

  override fun toMap(): Map<String, Any> = mapOf(
      "displayMode" to displayMode,
  )
}
