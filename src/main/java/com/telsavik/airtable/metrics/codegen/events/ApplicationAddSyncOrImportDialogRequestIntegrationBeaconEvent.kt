/*
 * Identifies an event by canonical name alone; toMap and optionalFields are inherited from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
class ApplicationAddSyncOrImportDialogRequestIntegrationBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.addSyncOrImportDialog.requestIntegration"

}
