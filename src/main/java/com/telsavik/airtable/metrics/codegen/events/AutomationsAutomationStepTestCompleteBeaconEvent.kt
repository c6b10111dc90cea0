/*
 * Describes one step-test completion event and turns its properties into a map keyed by property
 * name, dropping the execution id when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepTestCompleteBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val status: String,
    val testSourceType: String,
    val workflowTestExecutionId: String?,
) : BeaconEventProperties {
    override val optionalFields = listOf(
        "workflowTestExecutionId",
    )

    override val canonicalEventName = "automations.automation.step.test.complete"

    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf(
            "workflowId" to workflowId,
            "nodeId" to nodeId,
            "nodeType" to nodeType,
            "nodeTypeId" to nodeTypeId,
            "status" to status,
            "testSourceType" to testSourceType,
            "workflowTestExecutionId" to workflowTestExecutionId,
        )

        // An entry is removed only when its value is null and its key is listed in optionalFields.
        // With workflowTestExecutionId = null the map keeps six keys; with a non-null id it keeps
        // all seven. Required fields are non-null types, so they are never dropped.
        return allFields.filter { (key, value) ->
            !(value == null && optionalFields.contains(key))
        }
    }
}
