/*
 * Builds the property record for a bulk column deletion. It reports how many columns were chosen
 * next to the bulk-delete limit.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnDestroyMultipleBeaconEvent(
    val numberOfColumns: Long,
    val columnBulkDeleteLimit: Long,
): BeaconEventProperties {
    override val canonicalEventName: String = "column.destroyMultiple"

    /**
     * The two Long values go in unchanged, and nothing here compares numberOfColumns with
     * columnBulkDeleteLimit.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "numberOfColumns" to numberOfColumns,
        "columnBulkDeleteLimit" to columnBulkDeleteLimit,
    )
}
