/*
 * Holds the properties of a row template visible columns update event and exposes them as a map
 * under its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordTemplatesRowTemplateUpdateVisibleColumnsBeaconEvent(
  val rowTemplateId: String,
  val isPartialSelection: Boolean,
  val orderedVisibleColumnIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.rowTemplate.updateVisibleColumns"

  /**
   * The column id list is put in as one value, keeping the order it was given in.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rowTemplateId" to rowTemplateId,
      "isPartialSelection" to isPartialSelection,
      "orderedVisibleColumnIds" to orderedVisibleColumnIds,
    )
}
