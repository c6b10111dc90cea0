/*
 * Packages a weekend expansion in week display mode as a beacon event that carries the display
 * mode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDisplayModeWeekWeekendsExpandBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.displayMode.week.weekends.expand"

  /**
   * The key matches the property name exactly.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "displayMode" to displayMode,
  )
}
