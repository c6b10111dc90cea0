/*
 * Event for deleting synced records that carries no payload, so toMap is inherited from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigDeleteRecordsBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.deleteRecords"
}
