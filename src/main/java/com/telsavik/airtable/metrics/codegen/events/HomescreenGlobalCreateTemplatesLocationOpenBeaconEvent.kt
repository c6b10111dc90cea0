package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User opens the location select modal for global create.
 *
 */
public class HomescreenGlobalCreateTemplatesLocationOpenBeaconEvent : BeaconEventProperties {
  /**
   * Same description as the non-templates location open event; the ".templates" segment keeps the
   * two flows apart.
   */
  override val canonicalEventName: String = "homescreen.globalCreate.templates.location.open"
  }
