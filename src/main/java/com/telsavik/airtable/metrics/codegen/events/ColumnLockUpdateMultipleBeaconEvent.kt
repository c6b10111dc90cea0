/*
 * Represents a lock update on several columns as a beacon event; toMap puts the whole id list
 * under one key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnLockUpdateMultipleBeaconEvent(
  val columnIds: List<String>,
) : BeaconEventProperties {

  override val canonicalEventName = "column.lock.updateMultiple"

  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "columnIds" to columnIds,
    )
  }
}
