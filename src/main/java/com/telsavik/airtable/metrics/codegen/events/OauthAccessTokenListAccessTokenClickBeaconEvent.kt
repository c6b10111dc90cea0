/*
 * Beacon event for clicking one access token in the token list, identified by the token and its
 * application.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// eventName: oauthAccessToken.list.accessToken.click
data class OauthAccessTokenListAccessTokenClickBeaconEvent(
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.list.accessToken.click"

    /**
     * Emits only the two identifiers, keyed by their property names.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
    )
}
