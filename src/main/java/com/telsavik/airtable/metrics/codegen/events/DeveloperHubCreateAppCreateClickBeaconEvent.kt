/*
 * A field-less event identified only by its fixed canonical name; toMap stays the interface's own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubCreateAppCreateClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "developerHub.createApp.create.click"
}
