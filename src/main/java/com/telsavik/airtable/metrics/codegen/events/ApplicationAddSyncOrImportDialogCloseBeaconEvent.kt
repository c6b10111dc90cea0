/*
 * Defines an event with only a canonical name; toMap and optionalFields come from
 * BeaconEventProperties defaults.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
class ApplicationAddSyncOrImportDialogCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.addSyncOrImportDialog.close"

}
