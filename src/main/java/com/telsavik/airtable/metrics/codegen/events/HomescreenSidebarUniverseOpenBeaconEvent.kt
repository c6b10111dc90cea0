package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening universe from the homescreen sidebar
 */
public class HomescreenSidebarUniverseOpenBeaconEvent : BeaconEventProperties {
  /**
   * Carries no payload; only the open action from the sidebar is counted.
   */
  override val canonicalEventName: String = "homescreen.sidebar.universe.open"
}
