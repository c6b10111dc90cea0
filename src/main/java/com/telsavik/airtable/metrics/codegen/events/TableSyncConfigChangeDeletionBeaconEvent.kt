/*
 * Beacon event recording which deletion option was picked during a sync config change; the
 * non-null option is always the map's single entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeDeletionBeaconEvent(
  val option: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "option" to option,
    )
  }
  override val canonicalEventName: String =
    "table.sync.config.change.deletion"
}
