/*
 * Describes expanding a record from the calendar record sidebar, carrying the display mode,
 * results mode and row id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarRecordSidebarRecordExpandBeaconEvent(
  val displayMode: String,
  val resultsMode: String,
  val rowId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.recordSidebar.record.expand"

  /**
   * mapOf keeps insertion order, so the entries come out as displayMode, resultsMode, rowId.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
    "resultsMode" to resultsMode,
    "rowId" to rowId,
  )
}
