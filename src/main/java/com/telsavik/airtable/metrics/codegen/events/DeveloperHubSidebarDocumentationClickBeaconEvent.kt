/*
 * Defines the beacon event for clicking documentation in the sidebar, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarDocumentationClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.documentation.click"
}
