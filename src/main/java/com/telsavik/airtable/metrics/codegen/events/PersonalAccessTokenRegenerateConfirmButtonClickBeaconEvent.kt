/*
 * Represents the confirm click in the token regenerate step, which is separate from the list-row
 * regenerate click, with the same two properties under its own event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PersonalAccessTokenRegenerateConfirmButtonClickBeaconEvent(
    val personalAccessTokenId: String,
    val originatingCallerContext: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "personalAccessToken.regenerate.confirmButton.click"

    override fun toMap(): Map<String, Any?> {
        // Both values are non-null Strings and are passed through unchanged.
        return mapOf(
            "personalAccessTokenId" to personalAccessTokenId,
            "originatingCallerContext" to originatingCallerContext,
        )
    }
}
