/*
 * Represents collapsing the always group on the automation canvas, with the workflow identifier as
 * its single property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event
 * automations.automation.canvas.alwaysGroup.collapse
 */
public data class AutomationsAutomationCanvasAlwaysGroupCollapseBeaconEvent(
    public val workflowId: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so the data class's equals and hashCode ignore it and compare
     * only workflowId.
     */
    public override val canonicalEventName: String =
            "automations.automation.canvas.alwaysGroup.collapse"

    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
