package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User opens the location select modal for global create.
 *
 */
public class HomescreenGlobalCreateLocationOpenBeaconEvent : BeaconEventProperties {
  /**
   * No toMap override here, so this event sends only its name; the dotted string is the key the
   * event is logged under.
   */
  override val canonicalEventName: String = "homescreen.globalCreate.location.open"
  }
