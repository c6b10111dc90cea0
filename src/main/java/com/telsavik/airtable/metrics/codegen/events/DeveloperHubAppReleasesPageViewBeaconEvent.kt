/*
 * Represents a releases page view as a beacon event whose property map has one "blockId" entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppReleasesPageViewBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "developerHub.appReleases.pageView"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
        )
}
