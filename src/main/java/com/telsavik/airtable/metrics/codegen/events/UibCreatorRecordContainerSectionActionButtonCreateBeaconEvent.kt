/*
 * Records the creation of an action button inside a record-container section, adding an origin to
 * the primary-action flag and action type used by the container-level create event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorRecordContainerSectionActionButtonCreateBeaconEvent(
  val isPrimaryRecordCreationAction: Boolean,
  val actionType: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.section.actionButton.create"

  /**
   * Each key matches its property name, in constructor order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "isPrimaryRecordCreationAction" to isPrimaryRecordCreationAction,
    "actionType" to actionType,
    "origin" to origin,
  )
}
