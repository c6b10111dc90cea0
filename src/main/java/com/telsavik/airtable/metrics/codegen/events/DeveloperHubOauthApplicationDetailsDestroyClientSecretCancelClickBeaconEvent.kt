/*
 * Describes cancelling the destroy-client-secret action on an oauth application's details as a
 * beacon event carrying that application's id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked cancel when destroying the client secret.
 */
public data class DeveloperHubOauthApplicationDetailsDestroyClientSecretCancelClickBeaconEvent (
    val oauthApplicationId: String,
) : BeaconEventProperties {
    /**
     * Shares the destroyClientSecret prefix with the button-click event, adding a cancel segment.
     */
    public override val canonicalEventName: String = "developerHub.oauthApplication.details.destroyClientSecret.cancel.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId,
    )
}
