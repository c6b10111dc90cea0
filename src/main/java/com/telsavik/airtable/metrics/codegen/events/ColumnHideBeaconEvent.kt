/*
 * Represents hiding a column as a beacon event; toMap returns a single entry holding the column
 * id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnHideBeaconEvent(
  val columnId: String,
) : BeaconEventProperties {

  override val canonicalEventName = "column.hide"

  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "columnId" to columnId,
    )
  }
}
