package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when clicking the homescreen sidebar option to open the admin panel
 */
public class HomescreenSidebarAdminPanelOpenBeaconEvent : BeaconEventProperties {
  /**
   * Name segments follow screen, area, target, action, like the other sidebar events.
   */
  override val canonicalEventName: String = "homescreen.sidebar.adminPanel.open"
}
