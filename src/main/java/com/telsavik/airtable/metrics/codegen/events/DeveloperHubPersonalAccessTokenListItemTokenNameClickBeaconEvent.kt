/*
 * Defines the beacon event for a click on a token name in the personal access token list,
 * recording that token's id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubPersonalAccessTokenListItemTokenNameClickBeaconEvent(
    val personalAccessTokenId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.personalAccessToken.list.item.tokenName.click"

    /**
     * Keys match the property name, so the map always holds exactly one entry.
     */
    override fun toMap() = mapOf<String, Any>(
        "personalAccessTokenId" to personalAccessTokenId,
    )
}
