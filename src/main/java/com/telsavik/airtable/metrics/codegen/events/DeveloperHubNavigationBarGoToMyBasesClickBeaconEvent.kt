package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked 'go to my bases' in the navigation bar.
 */
public class DeveloperHubNavigationBarGoToMyBasesClickBeaconEvent (
) : BeaconEventProperties {
    /**
     * Plain class, not data, since there are no constructor properties to compare.
     */
    public override val canonicalEventName: String = "developerHub.navigationBar.goToMyBases.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * No fields, so the map is the interface default.
     */
    override fun toMap(): Map<String, Any?> = super.toMap()
}
