/*
 * Packages a workflow id as one event, exposing its fixed dotted name and a single-entry property
 * map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AutomationsAutomationCanvasDecisionGroupExpandBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so the generated equals, hashCode and toString ignore it.
     */
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.expand"
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
