package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When recordType is null the map is empty, so the event carries no properties.
 */
internal data class BlockInstallationGanttRecordCreateBeaconEvent(
  val recordType: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "recordType",
  )

  override val canonicalEventName: String = "blockInstallation.gantt.record.create"

  // Optional fields without a value are left out of the map
  override fun toMap() = mapOf(
     "recordType" to recordType
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
