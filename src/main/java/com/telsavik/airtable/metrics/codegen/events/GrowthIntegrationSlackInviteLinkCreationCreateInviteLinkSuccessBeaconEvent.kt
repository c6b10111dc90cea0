/*
 * Records a successful invite-link creation: toMap always returns userId, externalAccountId,
 * sharedUrl and inviteId, and adds unfurlId, messageTs and channel only when they are non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthIntegrationSlackInviteLinkCreationCreateInviteLinkSuccessBeaconEvent(
    val userId: String,
    val externalAccountId: String,
    val sharedUrl: String,
    val inviteId: String,
    val unfurlId: String?,
    val messageTs: String?,
    val channel: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("unfurlId", "messageTs", "channel")
    override val canonicalEventName: String = "growth.integration.slack.inviteLinkCreation.createInviteLink.success"
    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf(
            "userId" to userId,
            "externalAccountId" to externalAccountId,
            "sharedUrl" to sharedUrl,
            "inviteId" to inviteId,
            "unfurlId" to unfurlId,
            "messageTs" to messageTs,
            "channel" to channel,
        )
        // The first four keys always pass because their types cannot be null; if only messageTs is
        // null, the map has six entries.
        return allFields.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
