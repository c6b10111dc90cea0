/*
 * Describes a view of the suggest deploy modal with the same three fields as the dismiss click
 * event, differing only in event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Suggest deploy modal view
 */
data class AutomationsAutomationSuggestDeployModalViewBeaconEvent(
    val userId: String,
    val workflowId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.suggestDeployModal.view"
    override val optionalFields: List<String>
        get() = super.optionalFields

    /**
     * Map keys repeat the property names exactly.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "workflowId" to workflowId,
        "origin" to origin
    )
}
