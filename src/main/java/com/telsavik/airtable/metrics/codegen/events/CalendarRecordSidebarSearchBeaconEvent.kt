/*
 * Describes a search in the calendar record sidebar, carrying the display mode and results mode at
 * that moment.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarRecordSidebarSearchBeaconEvent(
  val displayMode: String,
  val resultsMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.recordSidebar.search"

  /**
   * No search text is included; only the two mode strings are mapped, under keys matching their
   * property names.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
    "resultsMode" to resultsMode,
  )
}
