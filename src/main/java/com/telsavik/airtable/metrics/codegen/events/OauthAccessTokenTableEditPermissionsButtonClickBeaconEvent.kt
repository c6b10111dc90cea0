/*
 * Records one click on the edit-permissions button for a token; toMap turns the five constructor
 * values into a map keyed by their property names, and canonicalEventName gives the fixed
 * identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * oauthAccessToken.table.editPermissions.button.click
 */
@Suppress("unused")
data class OauthAccessTokenTableEditPermissionsButtonClickBeaconEvent(
    val isServiceAccount: Boolean,
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
    val originatingCallerContext: String,
    val affectedUserId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String =
        "oauthAccessToken.table.editPermissions.button.click"

    override fun toMap(): Map<String, Any> {
        // The result is read-only and iterates in the order of these put calls.
        return buildMap {
            put("isServiceAccount", isServiceAccount)
            put("oauthAccessTokenId", oauthAccessTokenId)
            put("oauthApplicationId", oauthApplicationId)
            put("originatingCallerContext", originatingCallerContext)
            put("affectedUserId", affectedUserId)
        }
    }
}
