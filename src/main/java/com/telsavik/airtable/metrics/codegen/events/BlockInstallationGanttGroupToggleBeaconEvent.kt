/*
 * Describes the Gantt group toggle beacon event, carrying a Long nesting level and an action
 * string as two map entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationGanttGroupToggleBeaconEvent(
    val nestingLevel: Long,
    val action: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.gantt.group.toggle"

  override fun toMap(): Map<String, Any?> = mapOf(
      "nestingLevel" to nestingLevel,
      "action" to action,
  )
}
