package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when the user clicks to add a description to a field
 */
data class ColumnConfigUiAddDescriptionClickBeaconEvent(
  val columnType: String,
  val isNewColumn: Boolean
) : BeaconEventProperties {
  override val canonicalEventName = "column.config.ui.addDescription.click"

  /**
   * columnType is sent as a plain String, so its casing and spelling come straight from the
   * caller.
   */
  override fun toMap(): Map<String, Any> =
    mapOf("columnType" to columnType, "isNewColumn" to isNewColumn)
}
