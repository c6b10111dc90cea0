/*
 * Describes the beacon event sent when the user rejects the OAuth authorization dialog. toMap
 * reports only the application ID under its field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the Deny button to reject access.
 */
data class OauthAccessTokenAuthorizationDialogDenyClickBeaconEvent(
    val oauthApplicationId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.authorizationDialog.deny.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId
    )
}
