/*
 * Records an automatic conversion of a record container to grid sections, with counts of its
 * flex-row and single-column sections.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorRecordContainerAutoConvertToGridSectionsBeaconEvent(
  val numberOfFlexRowSections: Long,
  val numberOfSingleColumnSections: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.autoConvertToGridSections"

  /**
   * The counts stay Long values in the map and are not narrowed to Int.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "numberOfFlexRowSections" to numberOfFlexRowSections,
    "numberOfSingleColumnSections" to numberOfSingleColumnSections,
  )
}
