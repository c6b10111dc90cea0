package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clear data action triggered
 *
 * @param applicationId Current application ID
 * @param tableId Current table ID
 * @param numRows Current num rows
 */
public data class TableClearDataClickBeaconEvent(
    public val applicationId: String,
    public val tableId: String,
    public val numRows: Long,
) : BeaconEventProperties {
    /**
     * This name marks the start of the clear-data flow; the cancel and confirmation events carry
     * the same fields.
     */
    override val canonicalEventName: String = "table.clearData.click"

    /**
     * All three values are non-null, so every key is always sent.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "applicationId" to applicationId,
        "tableId" to tableId,
        "numRows" to numRows,
    )
}
