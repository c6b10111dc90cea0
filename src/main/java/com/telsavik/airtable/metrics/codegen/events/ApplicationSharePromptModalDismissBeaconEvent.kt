/*
 * Describes a dismissal of the share prompt modal as BeaconEventProperties. toMap keys each
 * property by its own name and drops version when it is null, matching optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSharePromptModalDismissBeaconEvent(
    val applicationId: String,
    val userId: String,
    val origin: String,
    val version: String?,
) : BeaconEventProperties {
    /**
     * Lists by key name the only property that toMap may leave out.
     */
    override val optionalFields: List<String> = listOf("version")

    override val canonicalEventName: String = "application.share.prompt.modal.dismiss"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "origin" to origin,
            "version" to version,
        ).filterValues {
            // Only version is nullable, so at most one key is dropped; version = null gives a
            // three-entry map.
            it != null
        }
    }
}
