/*
 * Carries an error message plus two nullable ids; toMap drops a null id, so with only workflowId
 * null the map keeps errorMessage and actionableNotificationId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionSendSlackActionableMessageInteractionFailureBeaconEvent(
    val errorMessage: String,
    val actionableNotificationId: String?,
    val workflowId: String?,
) : BeaconEventProperties {
    // Optional fields without a value are left out of the map
    override fun toMap() = mapOf<String, Any?>(
        "errorMessage" to errorMessage,
        "actionableNotificationId" to actionableNotificationId,
        "workflowId" to workflowId,
    ).filterNot { (key, value) -> value == null && key in optionalFields }

    /**
     * toMap reads this list on each call; errorMessage is not listed, so it always stays in the
     * map.
     */
    override val optionalFields = listOf("actionableNotificationId", "workflowId")

    override val canonicalEventName = "automations.action.sendSlackActionableMessage.interaction.failure"
}
