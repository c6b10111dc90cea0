/*
 * Records the creation of a record-container action button, with its primary-action flag and its
 * action type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorRecordContainerActionButtonCreateBeaconEvent(
  val isPrimaryRecordCreationAction: Boolean,
  val actionType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.actionButton.create"

  /**
   * The keys keep constructor order, since mapOf preserves insertion order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "isPrimaryRecordCreationAction" to isPrimaryRecordCreationAction,
    "actionType" to actionType,
  )
}
