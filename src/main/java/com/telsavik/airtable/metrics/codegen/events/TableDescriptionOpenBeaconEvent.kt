/*
 * Beacon event named "table.description.open" that takes no constructor properties and does not
 * override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableDescriptionOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.description.open"
}
