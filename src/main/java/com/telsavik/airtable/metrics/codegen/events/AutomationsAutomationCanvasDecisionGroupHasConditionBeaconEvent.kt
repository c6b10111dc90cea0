/*
 * Records whether a decision group at a given index has a condition, as a named event whose map
 * keys repeat the constructor property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AutomationsAutomationCanvasDecisionGroupHasConditionBeaconEvent(
    val workflowId: String,
    val index: Long,
    val nodeTypeId: String,
    val hasCondition: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.hasCondition"
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "index" to index,
        "nodeTypeId" to nodeTypeId,
        "hasCondition" to hasCondition,
    )
}
