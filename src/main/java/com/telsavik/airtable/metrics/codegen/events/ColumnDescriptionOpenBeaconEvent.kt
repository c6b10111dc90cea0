/*
 * Builds the property record for opening a column description. It carries only origin, which toMap
 * returns under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDescriptionOpenBeaconEvent(
    val origin: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "column.description.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
