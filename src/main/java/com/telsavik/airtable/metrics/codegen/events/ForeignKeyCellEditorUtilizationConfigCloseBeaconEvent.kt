package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user closes the foreign key cell editor config panel.
 */
data class ForeignKeyCellEditorUtilizationConfigCloseBeaconEvent(
    
    val isConfigValid: Boolean,
) : BeaconEventProperties {
    /**
     * Logged on close whether or not the config is valid; the flag tells the two cases apart.
     */
    override val canonicalEventName: String = "foreignKeyCellEditor.utilization.config.close"
    
    /**
     * The Boolean is put in the map as is, not as a string.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isConfigValid" to isConfigValid
    )
}
