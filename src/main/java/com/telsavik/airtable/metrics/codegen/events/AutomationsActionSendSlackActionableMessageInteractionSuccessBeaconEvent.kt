/*
 * Carries one Slack actionable message interaction success event: three constructor values plus a
 * fixed canonical event name, exposed as a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionSendSlackActionableMessageInteractionSuccessBeaconEvent(
    val actionableNotificationId: String,
    val workflowId: String,
    val hoursElapsedSinceOriginalNotificationWasCreated: Long,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.action.sendSlackActionableMessage.interaction.success"
    /**
     * The elapsed hours value stays a Long in the map; nothing is converted to text here.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "actionableNotificationId" to actionableNotificationId,
        "workflowId" to workflowId,
        "hoursElapsedSinceOriginalNotificationWasCreated" to hoursElapsedSinceOriginalNotificationWasCreated,
    )
}
