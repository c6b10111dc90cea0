/*
 * Defines the beacon event for clicking support in the sidebar, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarSupportClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.support.click"
}
