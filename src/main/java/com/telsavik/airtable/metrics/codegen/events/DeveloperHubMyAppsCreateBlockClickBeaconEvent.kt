package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical backing instance for `developerHub.myApps.createBlock.click`.
 * User clicked on the button to create a block.
 */
public class DeveloperHubMyAppsCreateBlockClickBeaconEvent(
) : BeaconEventProperties {
    /**
     * No toMap override, so this event sends no properties beyond its name.
     */
    override val canonicalEventName: String =
        "developerHub.myApps.createBlock.click"
}
