/*
 * Describes a click on the share prompt modal's invite-as-creator action, including the email
 * invite count and whether a message is included. toMap always emits all five keys because no
 * property is nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSharePromptModalInviteAsCreatorClickBeaconEvent(
    val applicationId: String,
    val userId: String,
    val origin: String,
    val numEmailInvites: Long,
    val doesIncludeMessage: Boolean,
) : BeaconEventProperties {
    /**
     * optionalFields is not overridden here, unlike the dismiss and show events.
     */
    override val canonicalEventName: String = "application.share.prompt.modal.inviteAsCreator.click"

    /**
     * numEmailInvites stays a Long and doesIncludeMessage stays a Boolean in the map; nothing is
     * converted to text.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "origin" to origin,
            "numEmailInvites" to numEmailInvites,
            "doesIncludeMessage" to doesIncludeMessage,
        )
    }
}
