/*
 * Records collapsing a decision group; only the workflow id is carried.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Collapsed a group of decisions
 */
data class AutomationsAutomationCanvasDecisionGroupCollapseBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.collapse"
    override fun toMap(): Map<String, Any> = mapOf("workflowId" to workflowId)
}
