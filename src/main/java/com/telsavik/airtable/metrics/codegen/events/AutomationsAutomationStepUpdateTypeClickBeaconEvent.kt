/*
 * Carries the four identifiers of the step type-change click event and returns them, unfiltered,
 * as a map paired with its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepUpdateTypeClickBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.step.updateType.click"

    override fun toMap(): Map<String, Any?> {
        // Keys are the property names exactly, so consumers can look fields up by name.
        return mapOf(
            "workflowId" to workflowId,
            "nodeId" to nodeId,
            "nodeType" to nodeType,
            "nodeTypeId" to nodeTypeId,
        )
    }
}
