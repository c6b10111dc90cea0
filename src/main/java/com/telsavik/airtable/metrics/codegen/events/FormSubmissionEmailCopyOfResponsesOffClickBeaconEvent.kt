/*
 * Beacon event record carrying whether the user is logged in, under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormSubmissionEmailCopyOfResponsesOffClickBeaconEvent(
    val isLoggedIn: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.submission.emailCopyOfResponses.off.click"

    /**
     * The Boolean is stored as-is rather than converted to a string.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "isLoggedIn" to isLoggedIn,
        )
}
