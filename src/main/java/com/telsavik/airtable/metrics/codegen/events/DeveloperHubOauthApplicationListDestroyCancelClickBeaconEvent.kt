/*
 * Carries one oauthApplicationId and a fixed event name, both exposed through
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event model - type-safe structure for developerHub.oauthApplication.list.destroy.cancel.click */
data class DeveloperHubOauthApplicationListDestroyCancelClickBeaconEvent(
    val oauthApplicationId: String,
) : BeaconEventProperties {

    /**
     * This is not part of the constructor, so equals compares only oauthApplicationId.
     */
    override val canonicalEventName: String = "developerHub.oauthApplication.list.destroy.cancel.click"

    /**
     * Holds a single entry whose key equals the field name.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "oauthApplicationId" to oauthApplicationId,
        )
    }

}
