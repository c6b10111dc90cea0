/*
 * Describes the "table.rowUnit.update" beacon event; toMap returns its single rowUnit string under
 * the key "rowUnit", giving a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.rowUnit.update"
 */
data class TableRowUnitUpdateBeaconEvent(
    val rowUnit: String,
) : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.rowUnit.update"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "rowUnit" to rowUnit
        )
    }
}
