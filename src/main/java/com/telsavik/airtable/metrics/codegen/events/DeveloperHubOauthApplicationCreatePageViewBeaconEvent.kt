/*
 * Describes a view of the create-oauth-application page as a beacon event with no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User viewed the create oauth application page.
 */
public class DeveloperHubOauthApplicationCreatePageViewBeaconEvent (
) : BeaconEventProperties {
    public override val canonicalEventName: String = "developerHub.oauthApplication.create.pageView"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    /**
     * Returns the interface's default map, as there is nothing to add.
     */
    override fun toMap(): Map<String, Any?> = super.toMap()
}
