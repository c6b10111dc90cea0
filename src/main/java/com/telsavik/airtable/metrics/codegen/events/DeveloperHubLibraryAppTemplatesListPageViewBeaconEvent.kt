/*
 * Names a page-view event that has no properties of its own. It overrides only canonicalEventName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class DeveloperHubLibraryAppTemplatesListPageViewBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.pageView"
}
