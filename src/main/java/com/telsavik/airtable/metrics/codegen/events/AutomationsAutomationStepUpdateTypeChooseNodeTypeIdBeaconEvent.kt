/*
 * Holds the workflow, node and node-type identifiers of the step type-change choose-node-type-id
 * event and returns them, unfiltered, as a map alongside its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepUpdateTypeChooseNodeTypeIdBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.step.updateType.chooseNodeTypeId"

    override fun toMap(): Map<String, Any?> {
        // No value can be null, so all four keys are always present.
        return mapOf(
            "workflowId" to workflowId,
            "nodeId" to nodeId,
            "nodeType" to nodeType,
            "nodeTypeId" to nodeTypeId,
        )
    }
}
