/*
 * Describes a dismiss click on the suggest deploy modal as an immutable event carrying user,
 * workflow and origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Dismiss suggest deploy modal
 */
data class AutomationsAutomationSuggestDeployModalDismissClickBeaconEvent(
    val userId: String,
    val workflowId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.suggestDeployModal.dismiss.click"
    /**
     * Returns the inherited default unchanged, so no field is declared optional here.
     */
    override val optionalFields: List<String>
        get() = super.optionalFields

    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "workflowId" to workflowId,
        "origin" to origin
    )
}
