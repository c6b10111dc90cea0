/*
 * Defines the beacon event for clicking app templates under the sidebar library, with no
 * constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarLibraryAppTemplatesClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.library.appTemplates.click"
}
