package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for deleting a visibility filter from a cell editor element.
 */

class UibCreatorCellEditorVisibilityFiltersDeletedBeaconEvent : BeaconEventProperties {
  /**
   * With no properties, sending this event records only that cell editor filters were deleted.
   */
  override val canonicalEventName: String = "uib.creator.cellEditor.visibilityFiltersDeleted"
}
