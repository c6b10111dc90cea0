/*
 * Describes the calendar record sidebar expand event, carrying one displayMode value that toMap
 * exposes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarRecordSidebarExpandBeaconEvent(
  val displayMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.recordSidebar.expand"

  /**
   * The key string is written apart from the property, so renaming displayMode leaves this key
   * unchanged.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
  )
}
