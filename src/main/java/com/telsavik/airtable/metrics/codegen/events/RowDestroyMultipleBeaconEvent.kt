/*
 * Describes the row.destroyMultiple beacon event, whose payload holds a row count, a table id and
 * an optional active view id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowDestroyMultipleBeaconEvent(
    val rowCount: Long,
    val activeViewId: String?,
    val tableId: String,
) : BeaconEventProperties {
    override val optionalFields = listOf("activeViewId")

    override val canonicalEventName: String = "row.destroyMultiple"

    /**
     * With activeViewId null, the map keeps only rowCount and tableId. A non-null view id gives
     * all three keys.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "rowCount" to rowCount,
            "activeViewId" to activeViewId,
            "tableId" to tableId
        )
            // Drop optional fields that have no value
            .filter { !(it.value == null && optionalFields.contains(it.key)) }
    }
}
