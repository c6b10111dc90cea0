/*
 * Names the record templates creation modal open event and reports its origin string as the one
 * map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.creationModal.open
 */
data class RecordTemplatesCreationModalOpenBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.creationModal.open"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "origin" to origin,
    )
}
