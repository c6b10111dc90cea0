/*
 * Marker for the source change click, holding only its fixed name and not overriding toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigSourceChangeClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.source.change.click"
}
