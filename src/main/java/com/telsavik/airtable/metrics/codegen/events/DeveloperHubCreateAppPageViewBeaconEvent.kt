/*
 * A field-less event whose fixed canonical name alone identifies it; toMap is inherited unchanged.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubCreateAppPageViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "developerHub.createApp.pageView"
}
