/*
 * Packages a releases-style page view as a beacon event whose property map holds a single
 * "blockId" entry under a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppMetadataPageViewBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "developerHub.appMetadata.pageView"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
        )
}
