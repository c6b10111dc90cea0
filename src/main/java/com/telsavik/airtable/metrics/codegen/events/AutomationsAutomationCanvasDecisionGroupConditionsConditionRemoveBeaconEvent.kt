/*
 * Carries the workflow id, group index and node type id recorded when a decision group loses a
 * condition; which condition is not recorded.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Removed a condition from a decision group
 */
data class AutomationsAutomationCanvasDecisionGroupConditionsConditionRemoveBeaconEvent(
    val workflowId: String,
    val groupIndex: Long,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.conditions.condition.remove"
    /**
     * A new map is built on each call, and groupIndex stays a Long.
     */
    override fun toMap(): Map<String, Any> = mapOf("workflowId" to workflowId, "groupIndex" to groupIndex, "nodeTypeId" to nodeTypeId)
}
