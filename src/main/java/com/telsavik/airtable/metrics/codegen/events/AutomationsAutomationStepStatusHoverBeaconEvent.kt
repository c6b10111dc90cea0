/*
 * Shares the click event's shape but carries the hover event name: five required strings returned
 * as a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepStatusHoverBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val status: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.status.hover"
  /**
   * No field is nullable, so the map always has five entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "status" to status,
  )
}
