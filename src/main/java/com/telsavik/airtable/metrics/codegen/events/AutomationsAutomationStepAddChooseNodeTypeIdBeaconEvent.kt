/*
 * Describes choosing a node type while adding an automation step, keeping three required strings
 * under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepAddChooseNodeTypeIdBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.step.add.chooseNodeTypeId"

    /**
     * All three values are non-null, so the map always has exactly three entries.
     */
    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
        put("nodeType", nodeType)
        put("nodeTypeId", nodeTypeId)
    }
}
