/*
 * Carries the details of a left-hand side being set on one condition in a decision group of an
 * automation canvas, as beacon event properties: workflow, group and condition indexes, node type,
 * and three type strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationCanvasDecisionGroupConditionsConditionSetLeftHandSideBeaconEvent(
  val workflowId: String,
  val groupIndex: Long,
  val nodeTypeId: String,
  val conditionIndex: Long,
  val expressionType: String,
  val valueType: String,
  val dataType: String,
) : BeaconEventProperties {
  /**
   * This property is declared in the body, not the constructor, so the data class equals,
   * hashCode, copy and toString leave it out.
   */
  override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.conditions.condition.setLeftHandSide"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "groupIndex" to groupIndex,
    "nodeTypeId" to nodeTypeId,
    "conditionIndex" to conditionIndex,
    "expressionType" to expressionType,
    "valueType" to valueType,
    "dataType" to dataType,
  )
}
