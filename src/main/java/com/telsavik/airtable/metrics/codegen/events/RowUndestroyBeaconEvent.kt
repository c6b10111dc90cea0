/*
 * Names the row.undestroy beacon event and adds no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class RowUndestroyBeaconEvent() : BeaconEventProperties {
    override val canonicalEventName: String = "row.undestroy"
}
