/*
 * Marks clearing every synced field; with no properties, it does not override toMap and keeps the
 * interface's own version.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigChangeFieldsClearAllBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.fields.clearAll"
}
