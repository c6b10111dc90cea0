/*
 * Beacon event carrying table, column and row identifiers under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorCreateNewItemBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiMatching.foreignKeyCellEditor.createNewItem"

    /**
     * Keys mirror the property names, and all three values are non-null, so no entry is dropped.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
    )
}
