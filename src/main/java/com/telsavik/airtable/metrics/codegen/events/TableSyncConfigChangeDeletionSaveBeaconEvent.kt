/*
 * Beacon event for saving the deletion choice in a sync config change; it shares the option-only
 * map shape of the preceding deletion event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeDeletionSaveBeaconEvent(
  val option: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "option" to option,
    )
  }
  override val canonicalEventName: String =
    "table.sync.config.change.deletion.save"
}
