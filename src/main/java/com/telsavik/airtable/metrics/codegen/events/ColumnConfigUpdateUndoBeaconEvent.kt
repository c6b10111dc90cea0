/*
 * Pairs a fixed event name with a map of the current and former column type strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUpdateUndoBeaconEvent(
  val columnType: String,
  val formerColumnType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.config.update.undo"

  /**
   * Both values are non-null strings, so the map always holds two entries.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnType" to columnType,
      "formerColumnType" to formerColumnType,
    )
}
