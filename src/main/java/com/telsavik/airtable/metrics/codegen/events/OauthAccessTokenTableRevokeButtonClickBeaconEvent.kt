/*
 * Represents one click on the revoke button for a single token; toMap copies all five constructor
 * values into a map under their own names, and canonicalEventName gives the constant identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * oauthAccessToken.table.revoke.button.click
 */
@Suppress("unused")
data class OauthAccessTokenTableRevokeButtonClickBeaconEvent(
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
    val originatingCallerContext: String,
    val isServiceAccount: Boolean,
    val affectedUserId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.table.revoke.button.click"

    override fun toMap(): Map<String, Any> {
        // Every value is non-null, as the Map<String, Any> return type requires, and
        // isServiceAccount goes in as a Boolean, not as text.
        return buildMap {
            put("oauthAccessTokenId", oauthAccessTokenId)
            put("oauthApplicationId", oauthApplicationId)
            put("originatingCallerContext", originatingCallerContext)
            put("isServiceAccount", isServiceAccount)
            put("affectedUserId", affectedUserId)
        }
    }
}
