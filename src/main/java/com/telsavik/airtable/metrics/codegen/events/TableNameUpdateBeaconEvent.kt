/*
 * Describes the "table.name.update" beacon event; it declares no properties and overrides only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.name.update"
 */
class TableNameUpdateBeaconEvent : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.name.update"
}
