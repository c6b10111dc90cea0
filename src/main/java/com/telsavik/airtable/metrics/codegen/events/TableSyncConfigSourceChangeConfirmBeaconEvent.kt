/*
 * Marker for confirming a source change, with a fixed name and no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigSourceChangeConfirmBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.source.change.confirm"
}
