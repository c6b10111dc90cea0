/*
 * Describes the beacon event sent when the OAuth authorization dialog is shown. toMap reports the
 * application ID under its field name, and that is its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User was presented with the OAuth authorization dialog.
 */
data class OauthAccessTokenAuthorizationDialogPageViewBeaconEvent(
    val oauthApplicationId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.authorizationDialog.pageView"

    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId
    )
}
