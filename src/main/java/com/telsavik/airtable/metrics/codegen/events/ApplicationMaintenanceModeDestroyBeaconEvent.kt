package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.maintenanceMode.destroy".
 */
public data class ApplicationMaintenanceModeDestroyBeaconEvent(
    public val applicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.maintenanceMode.destroy"
    
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "applicationId" to this.applicationId,
        )
    }
}
