/*
 * Defines the beacon event for clicking community in the sidebar, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarCommunityClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.community.click"
}
