/*
 * Records a calendar import run from a block installation: whether it merged, how long it took,
 * how many field mappings were used, and which calendar attributes were mapped. toMap turns these
 * into a map keyed by property name, with every key always present because no field is nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationCalendarImportImportBeaconEvent(
  val isMerging: Boolean,
  val durationMs: Long,
  val numFieldMappings: Long,
  val isMappingSummary: Boolean,
  val isMappingStartDate: Boolean,
  val isMappingEndDate: Boolean,
  val isMappingDescription: Boolean,
  val isMappingLocation: Boolean,
  val isMappingRecurring: Boolean,
  val isMappingEventId: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.calendarImport.import"

  override fun toMap(): Map<String, Any> = mapOf(
    "isMerging" to isMerging,
    "durationMs" to durationMs,
    "numFieldMappings" to numFieldMappings,
    "isMappingSummary" to isMappingSummary,
    "isMappingStartDate" to isMappingStartDate,
    "isMappingEndDate" to isMappingEndDate,
    "isMappingDescription" to isMappingDescription,
    "isMappingLocation" to isMappingLocation,
    "isMappingRecurring" to isMappingRecurring,
    "isMappingEventId" to isMappingEventId,
  )
}
