/*
 * Represents hovering the error tooltip of a collapsed always group on the canvas, with the
 * workflow identifier as its only data.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event
 * automations.automation.canvas.alwaysGroup.collapsed.errorTooltip.hover
 */
public data class
    AutomationsAutomationCanvasAlwaysGroupCollapsedErrorTooltipHoverBeaconEvent(
    public val workflowId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String =
            "automations.automation.canvas.alwaysGroup.collapsed.errorTooltip.hover"

    // Builds a new map on each call, and its single key matches the constructor property name.
    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
