/*
 * Reports a click on a suggested trigger, naming the workflow and node type id; two instances with
 * equal ids compare equal.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AutomationsAutomationCanvasSuggestedTriggerClickBeaconEvent(
    val workflowId: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.canvas.suggestedTrigger.click"
    /**
     * Both values are non-null Strings, so they fit Map<String, Any> without casts.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "nodeTypeId" to nodeTypeId,
    )
}
