/*
 * Describes a navigation-bar delete-app click as a beacon event recording one block id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the delete app button in the navigation bar.
 */
public data class DeveloperHubNavigationBarDeleteAppClickBeaconEvent (
    val blockId: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.navigationBar.deleteApp.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * The property map holds just blockId, under the same key as the constructor parameter.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId,
    )
}
