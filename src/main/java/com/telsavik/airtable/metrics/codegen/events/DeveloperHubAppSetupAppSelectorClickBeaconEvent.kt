/*
 * Represents an app-selector click as a beacon event with three string properties, each copied
 * into toMap under its own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppSetupAppSelectorClickBeaconEvent(
    val blockId: String,
    val applicationId: String,
    val targetSurfaceType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "developerHub.appSetup.appSelector.click"

    /**
     * Entries come out in constructor order, because mapOf keeps insertion order.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
            "applicationId" to applicationId,
            "targetSurfaceType" to targetSurfaceType,
        )
}
