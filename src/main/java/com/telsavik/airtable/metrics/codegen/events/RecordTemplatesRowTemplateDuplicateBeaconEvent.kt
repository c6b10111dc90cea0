/*
 * Holds the properties of a row template duplicate event and exposes them as a map keyed by
 * property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordTemplatesRowTemplateDuplicateBeaconEvent(
  val originalRowTemplateId: String,
  val duplicatedRowTemplateId: String,
  val tableId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.rowTemplate.duplicate"

  /**
   * No field is optional, so all three keys are always present.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "originalRowTemplateId" to originalRowTemplateId,
      "duplicatedRowTemplateId" to duplicatedRowTemplateId,
      "tableId" to tableId,
    )
}
