/*
 * Names the edit modal reorder child template event, identified by the parent row template id and
 * the child table id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.editModal.reorderChildTemplate
 */
data class RecordTemplatesEditModalReorderChildTemplateBeaconEvent(
  val parentRowTemplateId: String,
  val childTableId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.editModal.reorderChildTemplate"

  /**
   * Both keys always appear, because neither value is nullable.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "parentRowTemplateId" to parentRowTemplateId,
      "childTableId" to childTableId,
    )
}
