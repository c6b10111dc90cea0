/*
 * Carries four string properties of one event under a fixed dotted name; toMap returns them in
 * constructor order, keyed exactly as the parameters are named.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDescriptionEditBeaconEvent(
  val workflowId: String,
  val nodeType: String,
  val nodeTypeId: String,
  val nodeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.description.edit"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "nodeId" to nodeId,
  )
}
