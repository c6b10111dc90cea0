/*
 * Builds the property record for deleting one column. toMap returns the deleted column's type
 * under the key "columnType".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyBeaconEvent(
    val columnType: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "column.destroy"

    override fun toMap(): Map<String, Any> = mapOf(
        "columnType" to columnType,
    )
}
