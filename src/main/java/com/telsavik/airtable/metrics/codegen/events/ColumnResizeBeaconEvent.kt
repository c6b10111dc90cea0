/*
 * Records one column width change as a beacon event with a fixed name and a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnResizeBeaconEvent(
    val columnId: String,
    val width: Long,
    val formerWidth: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.resize"

  /**
   * Map keys repeat the property names, and both widths stay Long values.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "columnId" to columnId,
      "width" to width,
      "formerWidth" to formerWidth,
  )
}
