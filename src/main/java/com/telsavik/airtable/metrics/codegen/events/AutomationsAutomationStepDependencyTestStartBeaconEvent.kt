/*
 * Pairs a fixed dotted event name with five constructor values, which toMap exposes under keys
 * matching the parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDependencyTestStartBeaconEvent(
  val workflowId: String,
  val nodeId: String,
  val nodeType: String,
  val nodeTypeId: String,
  val numberOfNodesToBeTested: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.dependencyTest.start"

  /**
   * numberOfNodesToBeTested goes into the map as a Long, not a string.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "numberOfNodesToBeTested" to numberOfNodesToBeTested,
  )
}
