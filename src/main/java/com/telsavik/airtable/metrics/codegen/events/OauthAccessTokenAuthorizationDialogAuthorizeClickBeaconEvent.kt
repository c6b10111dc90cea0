/*
 * Describes the beacon event sent when the user accepts the OAuth authorization dialog. toMap
 * turns its fields into a map keyed by field name and uses optionalFields to decide which null
 * entries to leave out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the Authorize button to accept. Fields include the OAuth application ID, resource selection choices, service account details, and chosen enterprise account.
 */
data class OauthAccessTokenAuthorizationDialogAuthorizeClickBeaconEvent(
    val oauthApplicationId: String,
    val hasSelectedAllResourcesItem: Boolean,
    val isUserAuthorizingAsServiceAccount: Boolean,
    val serviceAccountId: String?,
    val selectedEnterpriseAccountId: String,
    val resourceAccessMode: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.authorizationDialog.authorize.click"

    /**
     * An entry is dropped only when its value is null and its key is optional, so a null
     * serviceAccountId yields a map of five entries instead of six.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId,
        "hasSelectedAllResourcesItem" to hasSelectedAllResourcesItem,
        "isUserAuthorizingAsServiceAccount" to isUserAuthorizingAsServiceAccount,
        "serviceAccountId" to serviceAccountId,
        "selectedEnterpriseAccountId" to selectedEnterpriseAccountId,
        "resourceAccessMode" to resourceAccessMode
    ).filter { (key, value) -> value != null || key !in optionalFields }

    /**
     * This is set while the object is built, so it is ready before toMap reads it even though it
     * is declared below toMap.
     */
    override val optionalFields: List<String> = listOf("serviceAccountId")
}
