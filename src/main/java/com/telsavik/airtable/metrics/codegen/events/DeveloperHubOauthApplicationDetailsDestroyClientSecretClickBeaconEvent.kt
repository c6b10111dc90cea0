/*
 * Describes a click on the destroy-client-secret button in oauth application details as a beacon
 * event carrying the application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the destroy client secret button
 */
public data class DeveloperHubOauthApplicationDetailsDestroyClientSecretClickBeaconEvent (
    val oauthApplicationId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.oauthApplication.details.destroyClientSecret.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * The map's single key matches the property name, oauthApplicationId.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId,
    )
}
