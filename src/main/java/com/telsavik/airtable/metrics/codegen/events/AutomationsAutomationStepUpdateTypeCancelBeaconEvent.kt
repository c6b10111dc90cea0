/*
 * Holds the four identifiers of the step type-change cancel event and returns them, unfiltered, as
 * a map alongside the event's canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepUpdateTypeCancelBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.step.updateType.cancel"

    override fun toMap(): Map<String, Any?> {
        // Every property is non-null and nothing is filtered, so the map always has exactly four
        // keys.
        return mapOf(
            "workflowId" to workflowId,
            "nodeId" to nodeId,
            "nodeType" to nodeType,
            "nodeTypeId" to nodeTypeId,
        )
    }
}
