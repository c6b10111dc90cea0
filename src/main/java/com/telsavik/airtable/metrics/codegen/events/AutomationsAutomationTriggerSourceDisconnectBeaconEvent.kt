/*
 * Describes a trigger source disconnect; it mirrors the connect event field for field, so only the
 * event name distinguishes the two.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Trigger source disconnected
 */
data class AutomationsAutomationTriggerSourceDisconnectBeaconEvent(
    val workflowId: String,
    val sourceType: String,
    val sourceIdentifier: String,
) : BeaconEventProperties {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val canonicalEventName: String = "automations.automation.triggerSource.disconnect"
    override val optionalFields: List<String>
        get() = super.optionalFields

    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "sourceType" to sourceType,
        "sourceIdentifier" to sourceIdentifier
    )
}
