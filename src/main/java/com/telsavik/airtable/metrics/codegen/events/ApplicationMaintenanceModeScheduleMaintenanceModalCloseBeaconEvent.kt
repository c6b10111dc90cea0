package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.maintenanceMode.scheduleMaintenanceModal.close".
 */
public class ApplicationMaintenanceModeScheduleMaintenanceModalCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.maintenanceMode.scheduleMaintenanceModal.close"
}
