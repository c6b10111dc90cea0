package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user selects a row in the foreign key cell editor row selector.
 */
data class ForeignKeyCellEditorUtilizationRowSelectorSelectBeaconEvent(
    
    val cellContextType: String,
) : BeaconEventProperties {
    /**
     * Differs from the impression event only in its final name segment.
     */
    override val canonicalEventName: String = "foreignKeyCellEditor.utilization.row.selector.select"
    
    /**
     * Same key as the impression event, so both group by context alike.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "cellContextType" to cellContextType
    )
}
