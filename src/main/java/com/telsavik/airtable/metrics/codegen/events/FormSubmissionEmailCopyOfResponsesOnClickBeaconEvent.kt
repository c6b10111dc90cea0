/*
 * Beacon event record shaped like the off-click event, where only the canonical name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormSubmissionEmailCopyOfResponsesOnClickBeaconEvent(
    val isLoggedIn: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.submission.emailCopyOfResponses.on.click"

    /**
     * Single isLoggedIn entry whose value stays a Boolean.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "isLoggedIn" to isLoggedIn,
        )
}
