/*
 * Represents a copy-init click as a beacon event that pairs the block id with a target surface
 * type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppSetupCopyInitClickBeaconEvent(
    val blockId: String,
    val targetSurfaceType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "developerHub.appSetup.copyInit.click"

    /**
     * Both values go into the map unchanged, under their property names.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
            "targetSurfaceType" to targetSurfaceType,
        )
}
