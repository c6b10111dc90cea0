/*
 * Beacon event named "table.description.update"; it holds no fields and overrides only the event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableDescriptionUpdateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.description.update"
}
