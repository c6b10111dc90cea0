/*
 * Represents a copy-install click as a beacon event with a block id and a target surface type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppSetupCopyInstallClickBeaconEvent(
    val blockId: String,
    val targetSurfaceType: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so data class equality compares only the two constructor fields.
     */
    override val canonicalEventName: String = "developerHub.appSetup.copyInstall.click"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
            "targetSurfaceType" to targetSurfaceType,
        )
}
