/*
 * Describes an edit to an automation step input as six strings covering workflow, node, input key
 * and editor origin, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepInputEditBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val nodeId: String,
    val inputKey: String,
    val editorOrigin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.step.input.edit"

    /**
     * Keys equal the property names, in declaration order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "nodeType" to nodeType,
        "nodeTypeId" to nodeTypeId,
        "nodeId" to nodeId,
        "inputKey" to inputKey,
        "editorOrigin" to editorOrigin,
    )
}
