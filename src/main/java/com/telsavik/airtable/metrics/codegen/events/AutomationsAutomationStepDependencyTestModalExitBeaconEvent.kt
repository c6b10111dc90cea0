/*
 * Describes leaving the step dependency-test modal in automations as a beacon event with four
 * required string properties and a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDependencyTestModalExitBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "automations.automation.step.dependencyTest.modalExit"

  /**
   * Unlike the step-delete events, this map also carries nodeId, giving four entries, each keyed
   * by its property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId,
      "nodeId" to nodeId,
      "nodeType" to nodeType,
      "nodeTypeId" to nodeTypeId,
  )
}
