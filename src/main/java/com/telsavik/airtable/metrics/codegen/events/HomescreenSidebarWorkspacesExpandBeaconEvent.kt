package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when clicking the expand button on the sidebar
 */
public class HomescreenSidebarWorkspacesExpandBeaconEvent : BeaconEventProperties {
  /**
   * The dotted name places this under sidebar workspaces, even though the description mentions
   * only "the sidebar".
   */
  override val canonicalEventName: String = "homescreen.sidebar.workspaces.expand"
}
