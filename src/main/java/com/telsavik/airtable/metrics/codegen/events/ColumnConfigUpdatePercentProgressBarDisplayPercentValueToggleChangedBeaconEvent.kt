/*
 * Wraps a column type string and a Boolean into a two-entry property map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUpdatePercentProgressBarDisplayPercentValueToggleChangedBeaconEvent(
  val columnType: String,
  val shouldDisplayPercentValue: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "column.config.update.percentProgressBar.displayPercentValueToggle.changed"

  /**
   * Neither value can be null, so both entries are always in the map and the Boolean is boxed to
   * Any.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnType" to columnType,
      "shouldDisplayPercentValue" to shouldDisplayPercentValue,
    )
}
