/*
 * Represents adding a decision node on the automation canvas, carrying the workflow identifier and
 * the node type identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event automations.automation.canvas.decision.add
 */
public data class AutomationsAutomationCanvasDecisionAddBeaconEvent(
    public val workflowId: String,
    public val nodeTypeId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "automations.automation.canvas.decision.add"

    /**
     * Map keys repeat the property names in declaration order, e.g. workflowId "w" and nodeTypeId
     * "n" give two entries.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "nodeTypeId" to nodeTypeId,
    )
}
