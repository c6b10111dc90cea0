/*
 * A property-less beacon event that only overrides its canonical name, table.menu.open.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableMenuOpenBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String
        get() = "table.menu.open"

}
