/*
 * Holds one oauthApplicationId and reports it with a fixed event name through the
 * BeaconEventProperties overrides.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.details.destroyClientSecret.confirm.click */
data class DeveloperHubOauthApplicationDetailsDestroyClientSecretConfirmClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * This is set in the class body, so the data-class equals, hashCode and copy ignore it.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.details.destroyClientSecret.confirm.click"

    /**
     * Returns a one-entry map keyed by the property name.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
