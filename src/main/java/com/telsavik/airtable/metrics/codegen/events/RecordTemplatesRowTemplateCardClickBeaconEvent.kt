/*
 * Names the record templates row template card click event and reports the row template id as its
 * only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.rowTemplateCard.click
 */
data class RecordTemplatesRowTemplateCardClickBeaconEvent(
  val rowTemplateId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.rowTemplateCard.click"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rowTemplateId" to rowTemplateId,
    )
}
