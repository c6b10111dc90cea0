/*
 * Defines the beacon event for clicking my apps in the sidebar, without constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarMyAppsClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.myApps.click"
}
