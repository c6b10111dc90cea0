/*
 * Records one column being restored as a beacon event whose only property is its column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnUndestroyBeaconEvent(
    val columnType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.undestroy"

  override fun toMap(): Map<String, Any?> = mapOf(
      "columnType" to columnType,
  )
}
