/*
 * Names an upsell click that has no properties. Only canonicalEventName is overridden.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class DeveloperHubLibraryAppTemplatesListUpsellClickBeaconEvent :
    BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.upsell.click"
}
