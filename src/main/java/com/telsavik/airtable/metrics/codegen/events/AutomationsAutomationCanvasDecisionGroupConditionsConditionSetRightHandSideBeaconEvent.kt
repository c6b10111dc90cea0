/*
 * Records a right-hand side being set on one condition. Unlike the left-hand side event, it
 * carries only the expression type and no value or data type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationCanvasDecisionGroupConditionsConditionSetRightHandSideBeaconEvent(
  val workflowId: String,
  val groupIndex: Long,
  val nodeTypeId: String,
  val conditionIndex: Long,
  val expressionType: String,
) : BeaconEventProperties {
  /**
   * This name is the same for every instance. Being outside the constructor, it takes no part in
   * equality or copy.
   */
  override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.conditions.condition.setRightHandSide"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "groupIndex" to groupIndex,
    "nodeTypeId" to nodeTypeId,
    "conditionIndex" to conditionIndex,
    "expressionType" to expressionType,
  )
}
