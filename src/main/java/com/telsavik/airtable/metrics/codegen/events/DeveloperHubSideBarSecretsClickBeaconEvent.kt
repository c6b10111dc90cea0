/*
 * Defines the beacon event for clicking secrets in the side bar, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSideBarSecretsClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.sideBar.secrets.click"
}
