/*
 * Builds a beacon event for a copy-link click in the share prompt modal, adding an invite id to
 * the application, user and origin strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSharePromptModalCopyLinkClickBeaconEvent(
    val applicationId: String,
    val userId: String,
    val origin: String,
    val inviteId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.prompt.modal.copyLink.click"

    /**
     * Puts all four constructor values under keys equal to their property names, in declaration
     * order.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "origin" to origin,
            "inviteId" to inviteId
        )
    }
}
