/*
 * A field-less event identified only by its fixed canonical name; toMap is left to
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DeveloperHubLibraryAppTemplatesCreatePageViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "developerHub.library.appTemplates.create.pageView"
}
