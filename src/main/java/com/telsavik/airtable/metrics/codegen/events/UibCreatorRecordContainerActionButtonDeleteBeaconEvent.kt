/*
 * Records the deletion of a record-container action button; unlike the create event, it carries
 * only the action type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorRecordContainerActionButtonDeleteBeaconEvent(
  val actionType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.actionButton.delete"

  /**
   * No primary-action flag is sent on delete.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "actionType" to actionType,
  )
}
