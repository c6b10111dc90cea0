/*
 * Describes a results mode change in the calendar record sidebar, recording the previous and the
 * new mode alongside displayMode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarRecordSidebarResultsModeUpdateBeaconEvent(
  val displayMode: String,
  val oldResultsMode: String,
  val newResultsMode: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.recordSidebar.resultsMode.update"

  /**
   * The old and new modes sit under separate keys so that both values survive in the one map.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "displayMode" to displayMode,
    "oldResultsMode" to oldResultsMode,
    "newResultsMode" to newResultsMode,
  )
}
