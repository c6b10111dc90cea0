/*
 * Names the edit modal add child template event, recording the parent row template id, the child
 * table id and a count of child templates in that table.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.editModal.addChildTemplate
 */
data class RecordTemplatesEditModalAddChildTemplateBeaconEvent(
  val parentRowTemplateId: String,
  val childTableId: String,
  val numChildTemplatesInChildTable: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.editModal.addChildTemplate"

  /**
   * Builds a fixed three-key map, and no key is ever dropped because none of the values can be
   * null.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "parentRowTemplateId" to parentRowTemplateId,
      "childTableId" to childTableId,
      "numChildTemplatesInChildTable" to numChildTemplatesInChildTable,
    )
}
