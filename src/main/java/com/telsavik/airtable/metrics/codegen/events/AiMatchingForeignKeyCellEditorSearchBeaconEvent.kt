/*
 * Beacon event sending table, column and row identifiers under a fixed canonical name, with the
 * same fields as the create-new-item event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorSearchBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiMatching.foreignKeyCellEditor.search"

    /**
     * Keys mirror the property names, and none can be null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
    )
}
