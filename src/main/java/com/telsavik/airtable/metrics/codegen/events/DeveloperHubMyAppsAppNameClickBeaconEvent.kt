package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.myApps.appName.click`.
 * User clicked on an app's name.
 */
public data class DeveloperHubMyAppsAppNameClickBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    /**
     * This event's payload is keyed by blockId, not packageId like the library events.
     */
    override val canonicalEventName: String = "developerHub.myApps.appName.click"
    /**
     * The map holds a single entry, and blockId is non-null.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "blockId" to blockId,
    )
}
