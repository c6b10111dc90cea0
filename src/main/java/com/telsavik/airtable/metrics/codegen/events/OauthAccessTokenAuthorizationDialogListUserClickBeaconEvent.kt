package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked a user in the authorization dialog list. Includes whether the selected user is a service account.
 */
data class OauthAccessTokenAuthorizationDialogListUserClickBeaconEvent(
    val oauthApplicationId: String,
    val isServiceAccount: Boolean,
    val selectedUserId: String
) : BeaconEventProperties {
    /**
     * The click records which user was picked, while the other list event only records going back.
     */
    override val canonicalEventName: String = "oauthAccessToken.authorizationDialog.list.user.click"

    /**
     * selectedUserId can refer to either a regular user or a service account, and isServiceAccount
     * tells the two apart.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId,
        "isServiceAccount" to isServiceAccount,
        "selectedUserId" to selectedUserId
    )
}
