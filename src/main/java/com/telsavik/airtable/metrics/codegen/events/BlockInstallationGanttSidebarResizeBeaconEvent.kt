/*
 * Reports a Gantt sidebar resize as beacon properties; toMap always returns exactly one entry,
 * newPixels, with no null filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationGanttSidebarResizeBeaconEvent(
    val newPixels: Long,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "blockInstallation.gantt.sidebar.resize"

  override fun toMap(): Map<String, Any?> = mapOf(
      "newPixels" to newPixels,
  )
}
