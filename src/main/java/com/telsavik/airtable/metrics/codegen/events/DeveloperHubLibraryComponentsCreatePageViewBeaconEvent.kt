/*
 * Names the components create page view. It carries no properties and overrides only the event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class DeveloperHubLibraryComponentsCreatePageViewBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.components.create.pageView"
}
