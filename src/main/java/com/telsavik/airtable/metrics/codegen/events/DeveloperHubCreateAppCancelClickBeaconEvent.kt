/*
 * Carries no fields, so only its fixed canonical name identifies it; toMap comes from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubCreateAppCancelClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "developerHub.createApp.cancel.click"
}
