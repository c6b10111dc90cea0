package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for deleting button visibility filters.
 */

class UibCreatorButtonVisibilityFiltersDeletedBeaconEvent : BeaconEventProperties {
  /**
   * With no properties, sending this event records only that filters were deleted from a button.
   */
  override val canonicalEventName: String = "uib.creator.button.visibilityFiltersDeleted"
}
