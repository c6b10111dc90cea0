/*
 * Reports a column type and whether progress bar mode is enabled, as a fixed event name with a
 * two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUpdatePercentProgressBarToggleChangedBeaconEvent(
  val columnType: String,
  val isProgressBarModeEnabled: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.config.update.percentProgressBar.toggle.changed"

  /**
   * Both entries are non-null, so the map always has exactly two keys.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnType" to columnType,
      "isProgressBarModeEnabled" to isProgressBarModeEnabled,
    )
}
