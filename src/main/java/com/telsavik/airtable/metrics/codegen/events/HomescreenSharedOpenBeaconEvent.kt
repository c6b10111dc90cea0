package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when opening a shared application
 */
public class HomescreenSharedOpenBeaconEvent : BeaconEventProperties {
  /**
   * Carries no payload; the shared application's identity is not recorded.
   */
  override val canonicalEventName: String = "homescreen.shared.open"
}
