/*
 * Represents a click on duplicating an automation, carrying only the workflow id under a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationDuplicateClickBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.duplicate.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
