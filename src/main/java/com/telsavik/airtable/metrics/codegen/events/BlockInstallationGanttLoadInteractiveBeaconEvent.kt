/*
 * Reports when the Gantt becomes interactive, with record and field counts, whether it loaded
 * without user input, the run context and an optional duration.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class BlockInstallationGanttLoadInteractiveBeaconEvent(
  val numOfRecords: Long,
  val numOfFields: Long,
  val wasLoadedWithoutUserInput: Boolean,
  val runContext: String,
  val durationMs: Long?,
) : BeaconEventProperties {
  /**
   * Only durationMs can be left out, so with durationMs = null, toMap returns four entries instead
   * of five.
   */
  override val optionalFields: List<String> = listOf(
    "durationMs",
  )

  override val canonicalEventName: String = "blockInstallation.gantt.loadInteractive"

  // Optional fields without a value are left out of the map
  override fun toMap() = mapOf(
     "numOfRecords" to numOfRecords,
     "numOfFields" to numOfFields,
     "wasLoadedWithoutUserInput" to wasLoadedWithoutUserInput,
     "runContext" to runContext,
     "durationMs" to durationMs
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
