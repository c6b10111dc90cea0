/*
 * Reports whether a decision group's conditions are valid, as one flag tagged with the workflow,
 * group index and node type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationCanvasDecisionGroupConditionsValidityBeaconEvent(
  val workflowId: String,
  val groupIndex: Long,
  val nodeTypeId: String,
  val isValid: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.conditions.validity"

  /**
   * isValid is put into the map as a Boolean; nothing here turns it into a string.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "groupIndex" to groupIndex,
    "nodeTypeId" to nodeTypeId,
    "isValid" to isValid,
  )
}
