package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening the marketplace from the homescreen sidebar
 */
public class HomescreenSidebarMarketplaceOpenBeaconEvent : BeaconEventProperties {
  /**
   * Only the open action is reported; marketplace contents are not part of the event.
   */
  override val canonicalEventName: String = "homescreen.sidebar.marketplace.open"
}
