/*
 * Builds the clipboard.copy beacon event from a view type plus row and column counts.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ClipboardCopyBeaconEvent(
    val viewType: String,
    val numRows: Long,
    val numColumns: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "clipboard.copy"

    /**
     * All three keys are always present, since no property is nullable, and the counts go out as
     * Long values.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "numRows" to numRows,
        "numColumns" to numColumns,
    )
}
