/*
 * Defines the beacon event for viewing the secrets page, with no constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubSecretsPageViewBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.secrets.pageView"
}
