/*
 * Carries the workflow id, index and node type id recorded when a decision group is added.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Added a group of decisions
 */
data class AutomationsAutomationCanvasDecisionGroupAddBeaconEvent(
    val workflowId: String,
    val index: Long,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.add"
    /**
     * Keys repeat the property names; index stays a Long.
     */
    override fun toMap(): Map<String, Any> = mapOf("workflowId" to workflowId, "index" to index, "nodeTypeId" to nodeTypeId)
}
