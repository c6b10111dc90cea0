package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked the delete app button in the navigation bar.
 */
public data class DeveloperHubNavigationBarDeleteAppClickBeaconEvent (
    val blockId: String,
) : BeaconEventProperties {
    /**
     * Dotted name identifying this event; changing it starts a separate event stream.
     */
    public override val canonicalEventName: String = "developerHub.navigationBar.deleteApp.click"

    override fun getOptionalFields(): List<String> {
        return super.getOptionalFields() 
    }

    /**
     * Sends only blockId, keyed by the literal string "blockId".
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId,
    )
}
