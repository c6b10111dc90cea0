/*
 * Beacon event "table.destroy", which declares only its name and no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableDestroyBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.destroy"
}
