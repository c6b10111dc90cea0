/*
 * Names the record templates creation modal next event, carrying one flag for whether a
 * description is present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.creationModal.next
 */
data class RecordTemplatesCreationModalNextBeaconEvent(
  val hasDescription: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.creationModal.next"

  /**
   * The map always has exactly this one key, because hasDescription can't be null.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "hasDescription" to hasDescription,
    )
}
