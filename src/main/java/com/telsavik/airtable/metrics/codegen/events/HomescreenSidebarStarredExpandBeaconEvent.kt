package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when expanding the starred section of the homescreen sidebar
 */
public class HomescreenSidebarStarredExpandBeaconEvent : BeaconEventProperties {
  /**
   * Counts expansion only; there is no matching collapse event among these classes.
   */
  override val canonicalEventName: String = "homescreen.sidebar.starred.expand"
}
