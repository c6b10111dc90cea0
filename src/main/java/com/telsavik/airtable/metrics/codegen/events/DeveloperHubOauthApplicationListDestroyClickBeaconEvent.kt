/*
 * Holds one oauthApplicationId and reports it under a fixed event name through
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.list.destroy.click */
data class DeveloperHubOauthApplicationListDestroyClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * This constant string is left out of the generated equals and hashCode.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.list.destroy.click"

    /**
     * Builds a one-entry map whose value is never null.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
