/*
 * Reports a finished automation duplication, linking the source workflow id to the new one.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationDuplicateSuccessBeaconEvent(
    val existingWorkflowId: String,
    val newWorkflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.duplicate.success"

    /**
     * Separate keys keep the source and the copy apart in the emitted map.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "existingWorkflowId" to existingWorkflowId,
        "newWorkflowId" to newWorkflowId,
    )
}
