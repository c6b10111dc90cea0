package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when typing in the search box
 */
public class HomescreenSearchbarTypeBeaconEvent : BeaconEventProperties {
  /**
   * No query text is attached, so typed search terms never leave the device.
   */
  override val canonicalEventName: String = "homescreen.searchbar.type"
}
