/*
 * Builds the payload for the dataTables.table.dimensions beacon from one required table id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DataTablesTableDimensionsBeaconEvent(
    val dataTableId: String
) : BeaconEventProperties {
    override val canonicalEventName = "dataTables.table.dimensions"

    override fun toMap(): Map<String, Any?> {
        // There is exactly one entry, and it is never dropped.
        return mapOf(
            "dataTableId" to dataTableId
        )
    }
}
