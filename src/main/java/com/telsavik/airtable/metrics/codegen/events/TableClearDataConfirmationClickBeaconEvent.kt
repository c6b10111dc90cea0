package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clear data action triggered: Confirm button
 *
 * @param applicationId Current application ID
 * @param tableId Current table ID
 * @param numRows Current num rows
 */
public data class TableClearDataConfirmationClickBeaconEvent(
    public val applicationId: String,
    public val tableId: String,
    public val numRows: Long,
) : BeaconEventProperties {
    /**
     * The confirmation name differs from the click and cancel events by the "confirmation" segment
     * alone.
     */
    override val canonicalEventName: String = "table.clearData.confirmation.click"

    /**
     * Same keys and types as the other clear-data events, so the three can be compared.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "applicationId" to applicationId,
        "tableId" to tableId,
        "numRows" to numRows,
    )
}
