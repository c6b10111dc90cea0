package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User selects a location to create in after opening location select modal
 *
 */
public class HomescreenGlobalCreateLocationSelectBeaconEvent : BeaconEventProperties {
  /**
   * Shares its modal description with the open event; the ".select" suffix alone separates the two
   * in logged data.
   */
  override val canonicalEventName: String = "homescreen.globalCreate.location.select"
  }
