/*
 * Packages a display mode change as a beacon event that reports the previous and new modes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarDisplayModeUpdateBeaconEvent(
  val oldDisplayMode: String,
  val newDisplayMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.displayMode.update"

  /**
   * mapOf keeps insertion order, so the old mode comes before the new one.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "oldDisplayMode" to oldDisplayMode,
      "newDisplayMode" to newDisplayMode,
  )
}
