/*
 * Defines the beacon event for viewing the personal access token page, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubPersonalAccessTokenPageViewBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.personalAccessToken.pageView"
}
