/*
 * Defines the beacon event for clicking OAuth in the side bar, without constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSideBarOauthClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sideBar.oauth.click"
}
