/*
 * Describes opening the step dependency-test modal in automations as a beacon event, paired with
 * the modal-exit event and sharing its four properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDependencyTestModalOpenBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "automations.automation.step.dependencyTest.modalOpen"

  /**
   * Builds the same four keys as the exit event, so the two events can be matched on nodeId and
   * workflowId.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId,
      "nodeId" to nodeId,
      "nodeType" to nodeType,
      "nodeTypeId" to nodeTypeId,
  )
}
