/*
 * Describes a release-button click in my apps as a beacon event carrying one block id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the release button in my apps.
 */
public data class DeveloperHubMyAppsReleaseClickBeaconEvent (
    val blockId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.myApps.release.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * blockId is the sole entry and, being a non-null String, never maps to null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId,
    )
}
