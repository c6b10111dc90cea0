package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user selects a row from the foreign key cell editor's row selector.
 */
data class ForeignKeyCellEditorRowSelectorSelectBeaconEvent(
    
    val queryLength: Long,
    val timeOpenSeconds: Long,
) : BeaconEventProperties {
    /**
     * This name lacks the "utilization" segment used by the other row selector events, so they are
     * logged separately.
     */
    override val canonicalEventName: String = "foreignKeyCellEditor.row.selector.select"
    
    /**
     * Both values are whole counts as Long; fractions of a second are not carried.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "queryLength" to queryLength,
        "timeOpenSeconds" to timeOpenSeconds
    )
}
