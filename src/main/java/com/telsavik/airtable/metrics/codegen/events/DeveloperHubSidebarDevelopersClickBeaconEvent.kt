/*
 * Defines the beacon event for clicking developers in the sidebar, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarDevelopersClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.developers.click"
}
