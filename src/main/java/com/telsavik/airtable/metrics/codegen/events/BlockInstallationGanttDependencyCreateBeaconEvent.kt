/*
 * Describes the Gantt dependency create beacon event, which carries only the method string under
 * the key method.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationGanttDependencyCreateBeaconEvent(
    val method: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.gantt.dependency.create"

  override fun toMap(): Map<String, Any?> = mapOf(
      "method" to method,
  )
}
