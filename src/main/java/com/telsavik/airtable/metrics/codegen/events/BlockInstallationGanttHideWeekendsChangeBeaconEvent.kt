/*
 * Reports a change to the Gantt hide-weekends setting as a beacon event with one property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class BlockInstallationGanttHideWeekendsChangeBeaconEvent(
  val newHideWeekendsValue: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.gantt.hideWeekends.change"

  /**
   * No null filtering is needed here, since the only value is a non-null String.
   */
  override fun toMap() = mapOf(
     "newHideWeekendsValue" to newHideWeekendsValue
  )
}
