/*
 * Records a failed invite-link creation: reason is the only required property, and toMap returns
 * it together with whichever of the seven nullable properties were supplied.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthIntegrationSlackInviteLinkCreationCreateInviteLinkErrorBeaconEvent(
    val userId: String?,
    val externalAccountId: String?,
    val sharedUrl: String?,
    val reason: String,
    val permissionLevel: String?,
    val unfurlId: String?,
    val messageTs: String?,
    val channel: String?,
) : BeaconEventProperties {
    /**
     * Lists every nullable constructor property, so any of them can be left out of toMap's result
     * when null.
     */
    override val optionalFields: List<String> = listOf("userId", "externalAccountId", "sharedUrl", "permissionLevel", "unfurlId", "messageTs", "channel")
    override val canonicalEventName: String = "growth.integration.slack.inviteLinkCreation.createInviteLink.error"
    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf(
            "userId" to userId,
            "externalAccountId" to externalAccountId,
            "sharedUrl" to sharedUrl,
            "reason" to reason,
            "permissionLevel" to permissionLevel,
            "unfurlId" to unfurlId,
            "messageTs" to messageTs,
            "channel" to channel,
        )
        // With only reason and channel set, the result has two entries, reason and channel.
        return allFields.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
