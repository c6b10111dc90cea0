/*
 * Records which operator was picked for one condition, identified by workflow, group index, node
 * type and condition index.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationCanvasDecisionGroupConditionsConditionSetOperatorBeaconEvent(
  val workflowId: String,
  val groupIndex: Long,
  val nodeTypeId: String,
  val conditionIndex: Long,
  val operator: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.conditions.condition.setOperator"

  /**
   * mapOf keeps insertion order, so keys come out in constructor order, and each key string is
   * spelled exactly like its property.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "groupIndex" to groupIndex,
    "nodeTypeId" to nodeTypeId,
    "conditionIndex" to conditionIndex,
    "operator" to operator,
  )
}
