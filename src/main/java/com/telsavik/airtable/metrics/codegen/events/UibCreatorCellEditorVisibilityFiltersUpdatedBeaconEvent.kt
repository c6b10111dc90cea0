package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for updating visibility filters on a cell editor element.
 */

class UibCreatorCellEditorVisibilityFiltersUpdatedBeaconEvent : BeaconEventProperties {
  /**
   * With no properties, sending this event records only that cell editor filters were updated.
   */
  override val canonicalEventName: String = "uib.creator.cellEditor.visibilityFiltersUpdated"
}
