/*
 * Represents deleting a decision node on the automation canvas, with the same two identifiers as
 * the add event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event automations.automation.canvas.decision.delete
 */
public data class AutomationsAutomationCanvasDecisionDeleteBeaconEvent(
    public val workflowId: String,
    public val nodeTypeId: String,
) : BeaconEventProperties {
    /**
     * Only the last segment of this dotted name differs from the add event's name.
     */
    public override val canonicalEventName: String = "automations.automation.canvas.decision.delete"

    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "nodeTypeId" to nodeTypeId,
    )
}
