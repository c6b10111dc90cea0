package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for creating visibility filters on button elements.
 */

class UibCreatorButtonVisibilityFiltersCreatedBeaconEvent : BeaconEventProperties {
  /**
   * With no properties, sending this event records only that filters were created on a button.
   */
  override val canonicalEventName: String = "uib.creator.button.visibilityFiltersCreated"
}
