/*
 * Packages showing weekends in week display mode as a beacon event that carries the display mode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDisplayModeWeekWeekendsShowBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.displayMode.week.weekends.show"

  /**
   * The expression body builds a fresh map on every call.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "displayMode" to displayMode,
  )
}
