package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clear data action triggered: Cancel button
 *
 * @param applicationId Current application ID
 * @param tableId Current table ID
 * @param numRows Current num rows
 */
public data class TableClearDataCancelClickBeaconEvent(
    public val applicationId: String,
    public val tableId: String,
    public val numRows: Long,
) : BeaconEventProperties {
    /**
     * The cancel event shares its three fields with the click and confirmation events and differs
     * only by this name.
     */
    override val canonicalEventName: String = "table.clearData.cancel.click"

    /**
     * numRows stays a Long in the map rather than being turned into text.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "applicationId" to applicationId,
        "tableId" to tableId,
        "numRows" to numRows,
    )
}
