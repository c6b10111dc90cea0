/*
 * Records the deletion of an action button inside a record-container section, carrying only its
 * action type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorRecordContainerSectionActionButtonDeleteBeaconEvent(
  val actionType: String,
) : BeaconEventProperties {
  /**
   * This name differs from the container-level delete event's name only by the section segment.
   */
  override val canonicalEventName: String = "uib.creator.recordContainer.section.actionButton.delete"

  override fun toMap(): Map<String, Any?> = mapOf(
    "actionType" to actionType,
  )
}
