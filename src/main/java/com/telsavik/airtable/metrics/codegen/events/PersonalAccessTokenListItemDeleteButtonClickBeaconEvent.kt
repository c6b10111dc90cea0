/*
 * Represents a delete-button click on one row of the personal access token list as beacon event
 * properties: a fixed event name plus a map with two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PersonalAccessTokenListItemDeleteButtonClickBeaconEvent(
    val personalAccessTokenId: String,
    val originatingCallerContext: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so the data-class equals and hashCode ignore it.
     */
    override val canonicalEventName: String = "personalAccessToken.list.item.deleteButton.click"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "personalAccessTokenId" to personalAccessTokenId,
            "originatingCallerContext" to originatingCallerContext,
        )
    }
}
