/*
 * Holds one oauthApplicationId and pairs it with a fixed event name through the
 * BeaconEventProperties overrides.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.details.generateClientSecret.confirm.click */
data class DeveloperHubOauthApplicationDetailsGenerateClientSecretConfirmClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * Each instance sets this once from a literal, outside the data-class constructor.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.details.generateClientSecret.confirm.click"

    /**
     * Exposes the id under a single key.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
