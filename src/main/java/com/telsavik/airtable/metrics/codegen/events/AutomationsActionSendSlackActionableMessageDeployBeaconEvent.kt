/*
 * Carries three non-null ids and returns them from toMap keyed by property name, alongside a fixed
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionSendSlackActionableMessageDeployBeaconEvent(
    val workflowId: String,
    val workflowActionId: String,
    val workflowNodeTypeId: String,
) : BeaconEventProperties {
    override fun toMap() = mapOf<String, Any?>(
        "workflowId" to workflowId,
        "workflowActionId" to workflowActionId,
        "workflowNodeTypeId" to workflowNodeTypeId,
    )

    /**
     * The name stays the same for every instance, whatever the ids.
     */
    override val canonicalEventName = "automations.action.sendSlackActionableMessage.deploy"
}
