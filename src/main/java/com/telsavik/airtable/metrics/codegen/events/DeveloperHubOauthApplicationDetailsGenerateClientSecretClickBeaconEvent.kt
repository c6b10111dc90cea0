/*
 * Binds one oauthApplicationId to a fixed event name, both exposed through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.details.generateClientSecret.click */
data class DeveloperHubOauthApplicationDetailsGenerateClientSecretClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * As a body property, this stays out of equals, hashCode, toString and copy.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.details.generateClientSecret.click"

    /**
     * The only value is never null because the field is a non-null String.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
