/*
 * Describes the calendar "navigate today" event, carrying a single displayMode string that toMap
 * exposes under the same key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarNavigateTodayBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.navigate.today"

  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
  )
}
