/*
 * Represents a regenerate-button click on one row of the token list, exposing the token id and
 * caller context as a beacon event map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PersonalAccessTokenListItemRegenerateButtonClickBeaconEvent(
    val personalAccessTokenId: String,
    val originatingCallerContext: String,
) : BeaconEventProperties {
    /**
     * Not a constructor parameter, so copy() cannot change it.
     */
    override val canonicalEventName: String = "personalAccessToken.list.item.regenerateButton.click"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "personalAccessTokenId" to personalAccessTokenId,
            "originatingCallerContext" to originatingCallerContext,
        )
    }
}
