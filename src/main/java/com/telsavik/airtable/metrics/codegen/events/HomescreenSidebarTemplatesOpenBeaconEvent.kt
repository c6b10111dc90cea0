package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening templates from the homescreen sidebar
 */
public class HomescreenSidebarTemplatesOpenBeaconEvent : BeaconEventProperties {
  /**
   * Carries no payload; the name alone identifies opening templates from the sidebar.
   */
  override val canonicalEventName: String = "homescreen.sidebar.templates.open"
}
