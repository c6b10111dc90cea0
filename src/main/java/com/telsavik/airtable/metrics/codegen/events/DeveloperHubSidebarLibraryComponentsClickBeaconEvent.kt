/*
 * Defines the beacon event for clicking components under the sidebar library, with no constructor
 * fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSidebarLibraryComponentsClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sidebar.library.components.click"
}
