/*
 * Describes the "table.pasteCells" beacon event, which records source and target application IDs
 * plus the target column IDs; toMap returns all three under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.pasteCells"
 */
data class TablePasteCellsBeaconEvent(
    val sourceApplicationId: String,
    val targetApplicationId: String,
    val targetColumnIds: List<String>
) : BeaconEventProperties {

    override val canonicalEventName: String = "table.pasteCells"

    /**
     * The column list is stored in the map as the event's own list object rather than a copy.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "sourceApplicationId" to sourceApplicationId,
            "targetApplicationId" to targetApplicationId,
            "targetColumnIds" to targetColumnIds
        )
    }
}
