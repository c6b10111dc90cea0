/*
 * Describes a trigger source being connected to a workflow, identified by source type and source
 * identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Trigger source connected
 */
data class AutomationsAutomationTriggerSourceConnectBeaconEvent(
    val workflowId: String,
    val sourceType: String,
    val sourceIdentifier: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.triggerSource.connect"
    override val optionalFields: List<String>
        get() = super.optionalFields

    /**
     * Each value is a non-null String, so the map never holds null despite its Any? value type.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "sourceType" to sourceType,
        "sourceIdentifier" to sourceIdentifier
    )
}
