/*
 * Reports a click on a Gantt record as a beacon event with a required type and an optional
 * recordType.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class BlockInstallationGanttRecordClickBeaconEvent(
  val type: String,
  val recordType: String?,
) : BeaconEventProperties {
  /**
   * With recordType = null, toMap holds only the type entry.
   */
  override val optionalFields: List<String> = listOf(
    "recordType",
  )

  override val canonicalEventName: String = "blockInstallation.gantt.record.click"

  // Optional fields without a value are left out of the map
  override fun toMap() = mapOf(
     "type" to type,
     "recordType" to recordType
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
