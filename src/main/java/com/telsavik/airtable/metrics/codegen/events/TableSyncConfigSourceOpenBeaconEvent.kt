/*
 * Marker for opening the source settings, holding only its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigSourceOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.source.open"
}
