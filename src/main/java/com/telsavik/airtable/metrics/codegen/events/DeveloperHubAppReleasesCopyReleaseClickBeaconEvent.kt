/*
 * Represents a copy-release click as a beacon event that carries only the block id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppReleasesCopyReleaseClickBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "developerHub.appReleases.copyRelease.click"

    /**
     * The map keys repeat the constructor property names, and the map holds one entry.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
        )
}
