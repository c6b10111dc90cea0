package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for creating visibility filters on a cell editor element.
 */

class UibCreatorCellEditorVisibilityFiltersCreatedBeaconEvent : BeaconEventProperties {
  /**
   * With no properties, sending this event records only that cell editor filters were created.
   */
  override val canonicalEventName: String = "uib.creator.cellEditor.visibilityFiltersCreated"
}
