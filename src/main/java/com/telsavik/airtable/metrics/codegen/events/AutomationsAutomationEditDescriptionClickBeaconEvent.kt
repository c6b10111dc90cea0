/*
 * Represents a click on editing an automation's description, carrying only the workflow id under a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationEditDescriptionClickBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.editDescription.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
