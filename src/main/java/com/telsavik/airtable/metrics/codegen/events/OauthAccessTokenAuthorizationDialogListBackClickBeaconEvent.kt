package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the back button in the authorization dialog list.
 */
data class OauthAccessTokenAuthorizationDialogListBackClickBeaconEvent(
    val oauthApplicationId: String
) : BeaconEventProperties {
    /**
     * The list segment nests under the dialog name to separate list navigation from the dialog's
     * own buttons.
     */
    override val canonicalEventName: String = "oauthAccessToken.authorizationDialog.list.back.click"

    /**
     * There are no nullable fields, so the map is returned unfiltered.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId
    )
}
