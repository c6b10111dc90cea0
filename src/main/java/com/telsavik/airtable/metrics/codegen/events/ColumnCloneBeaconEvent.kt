/*
 * Records a column clone under column.clone with the column type, the clone's id and whether cells
 * were duplicated, all returned by toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnCloneBeaconEvent(
  val columnType: String,
  val clonedColumnId: String,
  val cellsAreDuplicated: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName = "column.clone"
  /**
   * cellsAreDuplicated goes into the map as a Boolean, not a string.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "columnType" to columnType,
    "clonedColumnId" to clonedColumnId,
    "cellsAreDuplicated" to cellsAreDuplicated,
  )
}
