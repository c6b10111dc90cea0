/*
 * A property-less beacon event that only overrides its canonical name, table.lock.update.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableLockUpdateBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String
        get() = "table.lock.update"

}
