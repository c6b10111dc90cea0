/*
 * Represents expanding the always group on the automation canvas, carrying only the workflow
 * identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event
 * automations.automation.canvas.alwaysGroup.expand
 */
public data class AutomationsAutomationCanvasAlwaysGroupExpandBeaconEvent(
    public val workflowId: String,
) : BeaconEventProperties {
    /**
     * The name is fixed for the class, and callers do not pass it in.
     */
    public override val canonicalEventName: String =
            "automations.automation.canvas.alwaysGroup.expand"

    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
