/*
 * Reports a Gantt record drag as beacon properties; toMap always includes dragType, and includes
 * recordType and hideWeekends only when they are non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationGanttRecordDragBeaconEvent(
    val dragType: String,
    val recordType: String?,
    val hideWeekends: String?,
) : BeaconEventProperties {
  /**
   * Names must match the toMap keys exactly, or a null value stays in the map.
   */
  override val optionalFields = listOf("recordType", "hideWeekends")

  public override val canonicalEventName: String = "blockInstallation.gantt.record.drag"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "dragType" to dragType,
      "recordType" to recordType,
      "hideWeekends" to hideWeekends,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
