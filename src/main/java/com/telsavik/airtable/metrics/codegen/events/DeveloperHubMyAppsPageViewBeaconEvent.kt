/*
 * Describes a my-apps page view as a beacon event with no fields of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User viewed the my apps page.
 */
public class DeveloperHubMyAppsPageViewBeaconEvent (
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.myApps.pageView"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * Uses the interface's default map; this event has no properties.
     */
    override fun toMap(): Map<String, Any?> = super.toMap()
}
