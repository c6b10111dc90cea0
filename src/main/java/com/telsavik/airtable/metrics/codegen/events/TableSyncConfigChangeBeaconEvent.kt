/*
 * Beacon event for a sync config change, naming the settings page involved; the non-null
 * settingsPage is always the map's one entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeBeaconEvent(
  val settingsPage: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "settingsPage" to settingsPage,
    )
  }
  override val canonicalEventName: String =
    "table.sync.config.change"
}
