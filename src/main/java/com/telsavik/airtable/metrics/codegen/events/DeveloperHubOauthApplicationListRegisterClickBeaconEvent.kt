/*
 * Defines the beacon event for a register click on the OAuth application list; it takes no
 * constructor fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubOauthApplicationListRegisterClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developerHub.oauthApplication.list.register.click"
}
