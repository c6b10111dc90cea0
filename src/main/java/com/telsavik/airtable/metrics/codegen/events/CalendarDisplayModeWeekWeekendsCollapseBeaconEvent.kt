/*
 * Packages a weekend collapse in week display mode as a beacon event that carries the display
 * mode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDisplayModeWeekWeekendsCollapseBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  /**
   * Defined outside the constructor, so it is excluded from equals.
   */
  override val canonicalEventName: String = "calendar.displayMode.week.weekends.collapse"

  override fun toMap(): Map<String, Any> = mapOf(
      "displayMode" to displayMode,
  )
}
