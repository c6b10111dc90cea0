/*
 * Packages an expansion height update as a beacon event whose only property is the height string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDisplayModeExpansionHeightUpdateBeaconEvent(
  val calendarViewExpansionHeight: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.displayMode.expansionHeight.update"

  /**
   * Builds a single-entry map keyed by the property name.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "calendarViewExpansionHeight" to calendarViewExpansionHeight,
  )
}
