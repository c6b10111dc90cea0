/*
 * Carries the workflow id, group and condition indexes and node type id recorded when a condition
 * joins a decision group.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Added a condition to a decision group
 */
data class AutomationsAutomationCanvasDecisionGroupConditionsConditionAddBeaconEvent(
    val workflowId: String,
    val groupIndex: Long,
    val nodeTypeId: String,
    val conditionIndex: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.conditions.condition.add"
    /**
     * Keys follow constructor order; both indexes stay Long values.
     */
    override fun toMap(): Map<String, Any> = mapOf("workflowId" to workflowId, "groupIndex" to groupIndex, "nodeTypeId" to nodeTypeId, "conditionIndex" to conditionIndex)
}
