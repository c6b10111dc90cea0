/*
 * Pairs a fixed event name with one oauthApplicationId through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.details.saveChanges.click */
data class DeveloperHubOauthApplicationDetailsSaveChangesClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * Because this lives in the class body, copy keeps the value unchanged.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.details.saveChanges.click"

    /**
     * Allocates a new one-entry map on each call.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
