package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening a starred item
 */
public class HomescreenStarredOpenBeaconEvent : BeaconEventProperties {
  /**
   * No item ID is attached, unlike the starred move event, which carries IDs.
   */
  override val canonicalEventName: String = "homescreen.starred.open"
}
