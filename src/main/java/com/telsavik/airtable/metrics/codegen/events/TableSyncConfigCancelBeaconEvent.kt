/*
 * Property-less sync config cancel event; it does not override toMap, so BeaconEventProperties
 * supplies its map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigCancelBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String =
    "table.sync.config.cancel"
}
