/*
 * Represents a copyCdBlockDirectory click as a beacon event that carries only the block id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppSetupCopyCdBlockDirectoryClickBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    /**
     * This value is constant per class and sits outside the constructor, so copy never changes it.
     */
    override val canonicalEventName: String = "developerHub.appSetup.copyCdBlockDirectory.click"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
        )
}
