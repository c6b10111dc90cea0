/*
 * Reports a Gantt load as a beacon event whose toMap keys each constructor value by its own name.
 * Nulls are dropped only for keys listed as optional, so isGrouped and recordColorMode always
 * appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class BlockInstallationGanttLoadBeaconEvent(
  val isGrouped: Boolean,
  val numGroupingLevels: Long?,
  val dependencyType: String?,
  val showCriticalPath: Boolean?,
  val shouldShowSidebar: Boolean?,
  val timescale: String?,
  val recordColorMode: String,
  val rowViewMode: String?,
  val runContext: String?,
) : BeaconEventProperties {
  /**
   * These strings must match the map keys exactly, or that key's null value stays in the map; for
   * example, timescale = null removes the timescale key.
   */
  override val optionalFields: List<String> = listOf(
    "numGroupingLevels",
    "dependencyType",
    "showCriticalPath",
    "shouldShowSidebar",
    "timescale",
    "rowViewMode",
    "runContext",
  )

  override val canonicalEventName: String = "blockInstallation.gantt.load"

  // Optional fields without a value are left out of the map
  override fun toMap() = mapOf(
     "isGrouped" to isGrouped,
     "numGroupingLevels" to numGroupingLevels,
     "dependencyType" to dependencyType,
     "showCriticalPath" to showCriticalPath,
     "shouldShowSidebar" to shouldShowSidebar,
     "timescale" to timescale,
     "recordColorMode" to recordColorMode,
     "rowViewMode" to rowViewMode,
     "runContext" to runContext
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
