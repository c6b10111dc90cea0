/*
 * Represents a click on resetting draft config changes; toMap emits both the workflow id and the
 * draft status for deploy, keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationDraftConfigChangesResetClickBeaconEvent(
    val workflowId: String,
    val workflowConfigDraftStatusForDeploy: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.draftConfigChanges.reset.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "workflowConfigDraftStatusForDeploy" to workflowConfigDraftStatusForDeploy,
    )
}
