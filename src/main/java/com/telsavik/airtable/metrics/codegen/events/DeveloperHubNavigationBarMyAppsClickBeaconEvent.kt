/*
 * Describes a navigation-bar my-apps click as a property-less beacon event identified only by its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked 'my apps' in the navigation bar.
 */
public class DeveloperHubNavigationBarMyAppsClickBeaconEvent (
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.navigationBar.myApps.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * There is no payload, so the interface's default map is returned.
     */
    override fun toMap(): Map<String, Any?> = super.toMap()
}
