/*
 * Records three string properties under a fixed event name; toMap builds a new read-only map on
 * each call, keyed by the parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDoneClickBeaconEvent(
  val workflowId: String,
  val nodeType: String,
  val nodeTypeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.done.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
  )
}
