package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user views the foreign key cell editor row selector.
 */
data class ForeignKeyCellEditorUtilizationRowSelectorImpressionBeaconEvent(
    
    val cellContextType: String,
) : BeaconEventProperties {
    /**
     * Impression and select share cellContextType, so the two counts can be compared per context.
     */
    override val canonicalEventName: String = "foreignKeyCellEditor.utilization.row.selector.impression"
    
    override fun toMap(): Map<String, Any?> = mapOf(
        "cellContextType" to cellContextType
    )
}
