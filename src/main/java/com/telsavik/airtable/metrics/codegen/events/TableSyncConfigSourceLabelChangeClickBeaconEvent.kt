/*
 * Marker for the source label change click, with a fixed name and no constructor properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigSourceLabelChangeClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.sourceLabel.change.click"
}
