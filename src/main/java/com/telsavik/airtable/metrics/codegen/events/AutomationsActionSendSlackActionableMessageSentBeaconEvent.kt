/*
 * Carries a Slack actionable message sent event as a fixed canonical name plus two string
 * identifiers, which toMap returns under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionSendSlackActionableMessageSentBeaconEvent(
    val actionableNotificationId: String,
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.action.sendSlackActionableMessage.sent"
    override fun toMap(): Map<String, Any> = mapOf(
        "actionableNotificationId" to actionableNotificationId,
        "workflowId" to workflowId,
    )
}
