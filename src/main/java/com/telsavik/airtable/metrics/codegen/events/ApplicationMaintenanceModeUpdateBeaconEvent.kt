package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.maintenanceMode.update".
 */
public data class ApplicationMaintenanceModeUpdateBeaconEvent(
    public val applicationId: String,
    public val description: String,
    public val maintainerUserIds: kotlin.collections.List<String>,
    public val pendingTaskId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.maintenanceMode.update"
    
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "applicationId" to this.applicationId,
            "description" to this.description,
            "maintainerUserIds" to this.maintainerUserIds,
            "pendingTaskId" to this.pendingTaskId,
        )
    }
}
