/*
 * Describes a successful oauth application creation as a beacon event carrying the application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User successfully created an oauth application.
 */
public data class DeveloperHubOauthApplicationCreateSuccessBeaconEvent (
    val oauthApplicationId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.oauthApplication.create.success"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * Only oauthApplicationId is sent; as a data class, two events with the same id compare equal.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "oauthApplicationId" to oauthApplicationId,
    )
}
