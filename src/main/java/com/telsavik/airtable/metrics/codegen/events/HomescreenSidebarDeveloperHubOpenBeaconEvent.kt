package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening the developer hub from the homescreen sidebar
 */
public class HomescreenSidebarDeveloperHubOpenBeaconEvent : BeaconEventProperties {
  /**
   * Carries no payload; only the act of opening from the sidebar is counted.
   */
  override val canonicalEventName: String = "homescreen.sidebar.developerHub.open"
}
