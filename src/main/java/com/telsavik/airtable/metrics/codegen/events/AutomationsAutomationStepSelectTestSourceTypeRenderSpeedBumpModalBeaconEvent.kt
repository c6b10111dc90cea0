/*
 * Holds four string properties of one event and serves them through BeaconEventProperties as a
 * constant name and a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepSelectTestSourceTypeRenderSpeedBumpModalBeaconEvent(
  val workflowId: String,
  val nodeId: String,
  val nodeType: String,
  val nodeTypeId: String
) : BeaconEventProperties {
  /**
   * It is the same in every instance and, being outside the constructor, absent from the generated
   * equals and toString.
   */
  override val canonicalEventName: String =
    "automations.automation.step.selectTestSourceType.renderSpeedBumpModal"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
  )
}
