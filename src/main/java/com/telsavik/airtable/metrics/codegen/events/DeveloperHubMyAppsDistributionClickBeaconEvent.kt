/*
 * Describes a distribution-button click in my apps as a beacon event carrying one block id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the distribution button in my apps.
 */
public data class DeveloperHubMyAppsDistributionClickBeaconEvent (
    val blockId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.myApps.distribution.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * Emits only blockId, keyed by its property name; the event name is not part of this map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId,
    )
}
