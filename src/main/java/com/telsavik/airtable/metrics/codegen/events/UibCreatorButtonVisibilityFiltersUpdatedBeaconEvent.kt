package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for updating existing visibility filters on buttons.
 */

class UibCreatorButtonVisibilityFiltersUpdatedBeaconEvent : BeaconEventProperties {
  /**
   * With no properties, sending this event records only that filters on a button were updated.
   */
  override val canonicalEventName: String = "uib.creator.button.visibilityFiltersUpdated"
}
