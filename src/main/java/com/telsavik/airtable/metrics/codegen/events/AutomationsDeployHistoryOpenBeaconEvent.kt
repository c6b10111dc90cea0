/*
 * Builds a deploy-history-open beacon event whose map holds only the workflowId, under its
 * property name, next to the fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsDeployHistoryOpenBeaconEvent(
  val workflowId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.deployHistory.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to this.workflowId,
  )
}
