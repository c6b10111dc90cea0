/*
 * Describes a navigation-bar personal-access-tokens click as a beacon event that carries no
 * fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicked 'personal access tokens' in the navigation bar.
 */
public class DeveloperHubNavigationBarPersonalAccessTokensClickBeaconEvent (
) : BeaconEventProperties {
    /**
     * Fixed per class, so every instance reports the same event name.
     */
    public override val canonicalEventName: String = "developerHub.navigationBar.personalAccessTokens.click"

    override val optionalFields: List<String> get() {
        return super.optionalFields 
    }

    override fun toMap(): Map<String, Any?> = super.toMap()
}
