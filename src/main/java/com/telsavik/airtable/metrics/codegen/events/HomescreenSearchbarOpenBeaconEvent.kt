/*
 * Declares a field-free beacon event for opening the homescreen searchbar.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening the searchbar
 */
public class HomescreenSearchbarOpenBeaconEvent : BeaconEventProperties {
  /**
   * Fixed per class, so every instance reports this name.
   */
  override val canonicalEventName: String = "homescreen.searchbar.open"
}
