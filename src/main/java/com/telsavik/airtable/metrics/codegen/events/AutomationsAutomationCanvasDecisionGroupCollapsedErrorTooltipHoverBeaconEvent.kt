package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Hover on the error tooltip of a collapsed decision group
 */
data class AutomationsAutomationCanvasDecisionGroupCollapsedErrorTooltipHoverBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    /**
     * The dotted name nests collapsed.errorTooltip under decisionGroup, giving hover its own
     * event.
     */
    override val canonicalEventName: String = "automations.automation.canvas.decisionGroup.collapsed.errorTooltip.hover"
    /**
     * Only workflowId is sent; the map never says which group was hovered.
     */
    override fun toMap(): Map<String, Any> = mapOf("workflowId" to workflowId)
}
