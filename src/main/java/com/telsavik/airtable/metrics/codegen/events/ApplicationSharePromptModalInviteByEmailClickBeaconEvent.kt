/*
 * Describes a click on the share prompt modal's invite-by-email option. toMap always returns the
 * same three string keys, because none of the properties can be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSharePromptModalInviteByEmailClickBeaconEvent(
    val applicationId: String,
    val userId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.prompt.modal.inviteByEmail.click"

    /**
     * No filtering is needed, since the non-null types rule out null values.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "origin" to origin,
        )
    }
}
