/*
 * Describes the Gantt export beacon event, carrying one Long, durationMs, as its only map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationGanttExportBeaconEvent(
    val durationMs: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.gantt.export"

  override fun toMap(): Map<String, Any?> = mapOf(
      "durationMs" to durationMs,
  )
}
