/*
 * Describes the "table.permissionsDialog.close" beacon event; it has no properties and only
 * overrides its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.permissionsDialog.close"
 */
class TablePermissionsDialogCloseBeaconEvent : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.permissionsDialog.close"
}
