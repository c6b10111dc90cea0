/*
 * Carries no constructor fields, so the event is just its canonical name; toMap and optionalFields
 * come from BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
class ApplicationAddSyncOrImportDialogVerifiedDataDatasetClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String =
        "application.addSyncOrImportDialog.verifiedData.dataset.click"

}
