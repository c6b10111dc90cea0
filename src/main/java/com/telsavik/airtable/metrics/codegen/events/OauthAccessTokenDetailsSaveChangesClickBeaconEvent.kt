/*
 * Beacon event for a save-changes click on an access token's details view, carrying token,
 * application and caller identifiers plus the chosen resource-scope settings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// eventName: oauthAccessToken.details.saveChanges.click
data class OauthAccessTokenDetailsSaveChangesClickBeaconEvent(
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
    val originatingCallerContext: String,
    val hasSelectedAllResourcesItem: Boolean,
    val selectedEnterpriseAccountId: String,
    val resourceAccessMode: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.details.saveChanges.click"

    /**
     * The Boolean flag goes into the Map<String, Any> boxed alongside the strings, and each key
     * equals its property name.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
        "hasSelectedAllResourcesItem" to hasSelectedAllResourcesItem,
        "selectedEnterpriseAccountId" to selectedEnterpriseAccountId,
        "resourceAccessMode" to resourceAccessMode,
    )
}
