package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening import from the homescreen sidebar
 */
public class HomescreenSidebarImportOpenBeaconEvent : BeaconEventProperties {
  /**
   * No properties are sent; the import source or type is not recorded.
   */
  override val canonicalEventName: String = "homescreen.sidebar.import.open"
}
