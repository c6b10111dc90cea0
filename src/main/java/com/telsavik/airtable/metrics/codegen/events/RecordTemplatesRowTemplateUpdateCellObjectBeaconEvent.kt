/*
 * Holds the column id of a row template cell object update event and exposes it as a single-entry
 * map under its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordTemplatesRowTemplateUpdateCellObjectBeaconEvent(
  val columnId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.rowTemplate.updateCellObject"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "columnId" to columnId,
    )
}
