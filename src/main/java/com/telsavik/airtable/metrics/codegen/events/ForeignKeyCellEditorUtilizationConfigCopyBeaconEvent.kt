package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user copies in the foreign key cell editor config panel.
 */
data class ForeignKeyCellEditorUtilizationConfigCopyBeaconEvent(
    
    val sourceType: String,
) : BeaconEventProperties {
    /**
     * The source type is free text here; nothing in this class checks its value.
     */
    override val canonicalEventName: String = "foreignKeyCellEditor.utilization.config.copy"
    
    /**
     * A single-entry map keyed by the property name.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "sourceType" to sourceType
    )
}
