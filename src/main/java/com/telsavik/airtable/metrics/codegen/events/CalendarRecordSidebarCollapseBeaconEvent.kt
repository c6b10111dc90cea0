/*
 * Describes the calendar record sidebar collapse event, carrying one displayMode value that toMap
 * exposes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class equality and copy() cover only displayMode, not the fixed event name declared in the
 * body.
 */
data class CalendarRecordSidebarCollapseBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.recordSidebar.collapse"

  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
  )
}
