/*
 * Records a back click within an automation as an event that carries only the workflow identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event automations.automation.back.click
 */
public data class AutomationsAutomationBackClickBeaconEvent(
    public val workflowId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "automations.automation.back.click"

    /**
     * Yields a one-entry map whose key matches the property name, e.g. workflowId "wf1" becomes
     * "workflowId" to "wf1".
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
