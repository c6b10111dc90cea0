/*
 * Defines the beacon event for clicking personal access tokens in the side bar, with no
 * constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSideBarPersonalAccessTokensClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sideBar.personalAccessTokens.click"
}
