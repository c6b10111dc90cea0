/*
 * Beacon event for confirming a token revoke from its details view, holding three string fields
 * under a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// eventName: oauthAccessToken.details.revoke.confirm.click
data class OauthAccessTokenDetailsRevokeConfirmClickBeaconEvent(
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
    val originatingCallerContext: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.details.revoke.confirm.click"

    /**
     * Keys repeat the property names exactly, and the event name is not included in the map.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
    )
}
