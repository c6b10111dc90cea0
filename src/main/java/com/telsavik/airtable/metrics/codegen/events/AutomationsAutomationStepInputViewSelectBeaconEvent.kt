/*
 * Holds five string properties of one event and presents them through BeaconEventProperties as a
 * constant event name plus a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepInputViewSelectBeaconEvent(
  val workflowId: String,
  val nodeId: String,
  val nodeType: String,
  val nodeTypeId: String,
  val viewType: String
) : BeaconEventProperties {
  /**
   * Declared in the body, so the generated equals and hashCode ignore it.
   */
  override val canonicalEventName: String = "automations.automation.step.input.view.select"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "viewType" to viewType,
  )
}
