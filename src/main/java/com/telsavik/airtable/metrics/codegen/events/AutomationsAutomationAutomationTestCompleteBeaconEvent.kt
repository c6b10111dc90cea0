/*
 * Carries an automation test completion event; toMap leaves out the execution id when it is null,
 * so no entry in the returned map is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationAutomationTestCompleteBeaconEvent(
    val workflowId: String,
    val status: String,
    val testSourceType: String,
    val workflowTestExecutionId: String?,
) : BeaconEventProperties {
    override val optionalFields = listOf("workflowTestExecutionId")
    override val canonicalEventName = "automations.automation.automationTest.complete"
    override fun toMap() = mapOf(
        "workflowId" to workflowId,
        "status" to status,
        "testSourceType" to testSourceType,
        "workflowTestExecutionId" to workflowTestExecutionId,
    ).filter {
        // Keeps an entry unless it is null and its key is listed in optionalFields, so a null
        // workflowTestExecutionId is dropped.
        it.value != null || !optionalFields.contains(it.key)
    }
}
