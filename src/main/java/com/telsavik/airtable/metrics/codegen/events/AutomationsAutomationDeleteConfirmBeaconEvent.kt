/*
 * Represents a confirmed automation deletion as a beacon event, carrying only the workflow id
 * under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationDeleteConfirmBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.delete.confirm"

    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
