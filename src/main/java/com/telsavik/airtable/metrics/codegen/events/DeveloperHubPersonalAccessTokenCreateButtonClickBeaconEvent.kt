/*
 * Defines the beacon event for a click on the personal access token create button, with no
 * constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubPersonalAccessTokenCreateButtonClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.personalAccessToken.createButton.click"
}
