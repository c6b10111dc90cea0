/*
 * Beacon event recording a selected row plus the cell's identifiers and an optional open time in
 * seconds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorSelectUnsuggestedItemBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
    val selectedRowId: String,
    val timeOpenSeconds: Long?,
) : BeaconEventProperties {
    /**
     * Lists the keys that toMap drops when their value is null.
     */
    override val optionalFields: List<String> = listOf("timeOpenSeconds")

    override val canonicalEventName: String = "aiMatching.foreignKeyCellEditor.selectUnsuggestedItem"

    /**
     * Example: a null timeOpenSeconds yields four keys, while a value keeps all five.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
        "selectedRowId" to selectedRowId,
        "timeOpenSeconds" to timeOpenSeconds,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
