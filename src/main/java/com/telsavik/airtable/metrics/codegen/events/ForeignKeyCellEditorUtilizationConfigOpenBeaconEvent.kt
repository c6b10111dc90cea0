package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user opens the foreign key cell editor config panel. No additional properties.
 */
class ForeignKeyCellEditorUtilizationConfigOpenBeaconEvent : BeaconEventProperties {
    /**
     * Without properties this type carries no data; it presumably relies on the interface's
     * default map.
     */
    override val canonicalEventName: String = "foreignKeyCellEditor.utilization.config.open"
    
}
