/*
 * Represents an edit-button click on one row of the personal access token list, carrying the token
 * id and caller context.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PersonalAccessTokenListItemEditButtonClickBeaconEvent(
    val personalAccessTokenId: String,
    val originatingCallerContext: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "personalAccessToken.list.item.editButton.click"

    /**
     * Keys are string literals, so renaming a property leaves the emitted key unchanged.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "personalAccessTokenId" to personalAccessTokenId,
            "originatingCallerContext" to originatingCallerContext,
        )
    }
}
