/*
 * Holds the five string properties of a step-status click and, as BeaconEventProperties, exposes a
 * fixed event name and a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepStatusClickBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val status: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.status.click"
  /**
   * Keys match the property names, and all five are always present.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "status" to status,
  )
}
