/*
 * Describes opening the results mode control in the calendar record sidebar, carrying the display
 * and results modes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarRecordSidebarResultsModeOpenBeaconEvent(
  val displayMode: String,
  val resultsMode: String,
) : BeaconEventProperties {
  /**
   * Declared in the body and fixed per instance, so copy() and equals ignore it.
   */
  override val canonicalEventName: String = "calendar.recordSidebar.resultsMode.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
    "resultsMode" to resultsMode,
  )
}
