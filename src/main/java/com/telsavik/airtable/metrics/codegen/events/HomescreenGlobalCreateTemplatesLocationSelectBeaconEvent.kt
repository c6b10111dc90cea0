package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User selects a location to create in after opening location select modal
 *
 */
public class HomescreenGlobalCreateTemplatesLocationSelectBeaconEvent : BeaconEventProperties {
  /**
   * Pairs with the templates location open event; only the last segment differs between the two
   * names.
   */
  override val canonicalEventName: String = "homescreen.globalCreate.templates.location.select"
  }
