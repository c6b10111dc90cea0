/*
 * Reports a column creation that failed a state check, carrying the attempted column type and the
 * error text as two map entries that are always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: column.create.fail.stateCheck
 */
data class ColumnCreateFailStateCheckBeaconEvent(
    val columnType: String,
    val error: String,
) : BeaconEventProperties {
    override val canonicalEventName = "column.create.fail.stateCheck"

    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "error" to error,
    )
}
