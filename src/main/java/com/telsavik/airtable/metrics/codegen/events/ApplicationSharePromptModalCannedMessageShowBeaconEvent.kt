/*
 * Builds a beacon event for showing the canned message in the share prompt modal, holding
 * application, user and origin strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSharePromptModalCannedMessageShowBeaconEvent(
    val applicationId: String,
    val userId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.prompt.modal.cannedMessage.show"

    /**
     * Returns a new map with exactly these three keys, each named after its property.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "origin" to origin
        )
    }
}
