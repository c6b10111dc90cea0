package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.maintenanceMode.appConfigDialog.editMaintenance".
 */
public class ApplicationMaintenanceModeAppConfigDialogEditMaintenanceBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.maintenanceMode.appConfigDialog.editMaintenance"
}
