/*
 * Pairs a fixed event name with one oauthApplicationId for users of BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.details.generateClientSecret.cancel.click */
data class DeveloperHubOauthApplicationDetailsGenerateClientSecretCancelClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * This is the same for every instance, and because it is not a constructor parameter, copy
     * cannot change it.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.details.generateClientSecret.cancel.click"

    /**
     * Builds a new single-entry map on each call.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
