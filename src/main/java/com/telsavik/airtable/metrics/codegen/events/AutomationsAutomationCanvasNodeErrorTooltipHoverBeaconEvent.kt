/*
 * Captures a hover on a node's error tooltip within a workflow, putting node type and type id into
 * the map under their own property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AutomationsAutomationCanvasNodeErrorTooltipHoverBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.canvas.node.errorTooltip.hover"
    /**
     * mapOf keeps insertion order, so entries come out in the listed order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "nodeType" to nodeType,
        "nodeTypeId" to nodeTypeId,
    )
}
