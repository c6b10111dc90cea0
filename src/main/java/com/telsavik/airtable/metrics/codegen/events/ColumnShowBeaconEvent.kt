/*
 * Records one column being shown as a beacon event whose only property is the column id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnShowBeaconEvent(
    val columnId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.show"

  override fun toMap(): Map<String, Any?> = mapOf(
      "columnId" to columnId,
  )
}
