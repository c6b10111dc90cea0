/*
 * Records that an automation's deploy validity changed, pairing the workflow id with its draft
 * status for deploy under one fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationDeployValidityUpdatedBeaconEvent(
    val workflowId: String,
    val workflowConfigDraftStatusForDeploy: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.deployValidityUpdated"

    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "workflowConfigDraftStatusForDeploy" to workflowConfigDraftStatusForDeploy,
    )
}
