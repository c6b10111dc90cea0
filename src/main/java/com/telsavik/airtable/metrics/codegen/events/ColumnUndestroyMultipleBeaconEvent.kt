/*
 * Records a bulk column restore as a beacon event carrying the column count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnUndestroyMultipleBeaconEvent(
    val numberOfColumns: Long,
) : BeaconEventProperties {
  /**
   * Declared in the class body, so equals, hashCode and copy ignore it.
   */
  override val canonicalEventName: String = "column.undestroyMultiple"

  override fun toMap(): Map<String, Any?> = mapOf(
      "numberOfColumns" to numberOfColumns,
  )
}
