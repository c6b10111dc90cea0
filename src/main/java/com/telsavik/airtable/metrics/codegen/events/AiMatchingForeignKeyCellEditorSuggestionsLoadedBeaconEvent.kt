/*
 * Describes the beacon event for suggestions loading in a foreign key cell editor, identified only
 * by table, column and row ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorSuggestionsLoadedBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
) : BeaconEventProperties {

    override val canonicalEventName = "aiMatching.foreignKeyCellEditor.suggestionsLoaded"

    /**
     * No optional fields are declared, so all three entries always appear.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
    )
}
