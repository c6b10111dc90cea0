/*
 * Wraps one oauthApplicationId with a fixed event name for the BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.details.pageView */
data class DeveloperHubOauthApplicationDetailsPageViewBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * This is the same for the whole class and is left out of data-class equality.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.details.pageView"

    /**
     * Returns one entry keyed by the field name.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
