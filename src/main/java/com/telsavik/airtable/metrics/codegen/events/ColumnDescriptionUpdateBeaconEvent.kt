/*
 * Has no fields and does not override toMap, so BeaconEventProperties supplies any map it reports.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnDescriptionUpdateBeaconEvent: BeaconEventProperties {
    override val canonicalEventName: String = "column.description.update"
}
