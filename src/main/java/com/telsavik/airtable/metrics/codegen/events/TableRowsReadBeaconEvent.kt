/*
 * Describes the "table.rows.read" beacon event; it has no properties and overrides only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.rows.read"
 */
class TableRowsReadBeaconEvent : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.rows.read"
}
