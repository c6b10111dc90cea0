/*
 * Beacon event for a back step in sync config, recording both origin and destination; both are
 * non-null, so the map always has two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigBackBeaconEvent(
  val origin: String,
  val destination: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "origin" to origin,
      "destination" to destination,
    )
  }
  override val canonicalEventName: String =
    "table.sync.config.back"
}
